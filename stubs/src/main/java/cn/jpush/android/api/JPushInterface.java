// Stand-in for the JPush SDK's JPushInterface: a push service that records the device's alias and
// answers success; it delivers nothing by itself. Tests read the alias with currentAlias().
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    private static String alias;

    /**
     * Binds this device to alias ("" clears it; null leaves it as it is), then reports code 0 to the
     * callback on the calling thread. The app passes no tags.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            if (alias != null) {
                JPushInterface.alias = alias;
            }
        }
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    /** The alias bound last ("" once cleared, null if never set). */
    public static synchronized String currentAlias() {
        return alias;
    }
}
