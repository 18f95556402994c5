/*
 * Extends the chat SDK's Xiaomi push receiver. Each pass-through message goes to the superclass
 * first, and then an UnReadEvent and an AllUnReadEvent are posted on the default EventBus so that
 * subscribers can refresh unread counts. Notification arrival is left to the superclass.
 */
package com.belvoro.xym;

import android.content.Context;

import com.hyphenate.chat.EMMipushReceiver;
import com.belvoro.xym.entity.AllUnReadEvent;
import com.belvoro.xym.entity.UnReadEvent;
import com.belvoro.xym.utils.LogUtils;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.greenrobot.eventbus.EventBus;

public class MiPushRecever extends EMMipushReceiver
{

    @Override
    public void onReceiveMessage(Context context, MiPushMessage miPushMessage) {
        // The superclass handles the message before the events are posted.
        super.onReceiveMessage(context, miPushMessage);
        LogUtils.logE("收消息？","收到了22222-=============");
        EventBus.getDefault().post(new UnReadEvent());
        EventBus.getDefault().post(new AllUnReadEvent());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
    }

}
