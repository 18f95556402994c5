// Stand-in for the Umeng share SDK's UMShareAPI. No platform client is installed here, so isInstall
// is false and a sign-in (getPlatformInfo) reports onError after onStart.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** The action code passed to UMAuthListener for a user-info request. */
    public static final int ACTION_GET_INFO = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_INFO, new Throwable(platform + " client is not installed"));
    }

    /** No platform screen is ever opened, so no result is pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
