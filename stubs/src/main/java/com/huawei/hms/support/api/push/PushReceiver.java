// Stand-in for the Huawei HMS push SDK's PushReceiver: a plain BroadcastReceiver base that hands a
// device token to onToken; nothing sends these broadcasts by itself.
// Understood broadcast (a test or the manifest uses it):
//   action ACTION_TOKEN ("com.huawei.android.push.intent.REGISTRATION") with the String extra
//   EXTRA_TOKEN ("device_token") -> onToken(context, token, all of the intent's extras).
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {

    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String EXTRA_TOKEN = "device_token";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_TOKEN.equals(intent.getAction())) {
            Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            onToken(context, intent.getStringExtra(EXTRA_TOKEN), extras);
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }
}
