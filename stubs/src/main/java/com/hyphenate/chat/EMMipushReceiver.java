// Stand-in for the Hyphenate chat SDK's Xiaomi push receiver base. It is a plain BroadcastReceiver
// that hands a MiPushMessage to the callbacks; nothing sends these broadcasts by itself.
// Understood broadcasts (a test or the manifest uses these):
//   action ACTION_RECEIVE_MESSAGE ("com.xiaomi.mipush.RECEIVE_MESSAGE") -> onReceiveMessage
//   action ACTION_MESSAGE_ARRIVED ("com.xiaomi.mipush.MESSAGE_ARRIVED") -> onNotificationMessageArrived
//   extra EXTRA_MESSAGE ("message"): the Serializable MiPushMessage; without it nothing is called.
package com.hyphenate.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushMessage;

public class EMMipushReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object extra = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (!(extra instanceof MiPushMessage)) {
            return;
        }
        MiPushMessage message = (MiPushMessage) extra;
        if (ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            onReceiveMessage(context, message);
        } else if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        }
    }

    /** A pass-through message; chat messages already sit in the in-memory store, so nothing to do. */
    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    /** A notification shown by the push service; nothing to do here. */
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }
}
