/*
 * Handles Huawei HMS push callbacks. A non-empty token is forwarded to the chat client's server
 * registration, and any other token is logged as a failure. processCustomMessage builds a
 * notification whose text shows a new-message count and which opens MainActivity with index 1. It
 * posts that notification only while the app is not in the foreground. notifyID serves as both the
 * PendingIntent request code and the notification id, so each new notification replaces the one
 * before it.
 */
package com.belvoro.xym;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.huawei.hms.support.api.push.PushReceiver;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.EasyUtils;
import com.belvoro.xym.activity.MainActivity;
import com.belvoro.xym.utils.LogUtils;

/**
 * 华为推送接收器
 */

public class HMSPushReceiver extends PushReceiver{

    private static final String TAG = "HMSPushReceiver";
    /**
     * Shared by the PendingIntent and NotificationManager.notify, so repeated pushes update one
     * notification instead of stacking new ones.
     */
    protected static int notifyID = 0x155;
    protected static int foregroundNotifyID = 0x16D;

    @Override
    public void onToken(Context context, String token, Bundle extras){
        // A null token and an empty token are both treated as a failed registration and reach the
        // error log below.
        if (token != null && !token.equals("")) {
            EMLog.d("HWHMSPush", "register huawei hms push token success token:" + token);
            LogUtils.logE("华为token===", token);
            // The return keeps a successful registration from also logging the failure message.
            EMClient.getInstance().sendHMSPushTokenToServer("YOUR_HMS_APP_ID", token);
            return;
        }
        EMLog.e("HWHMSPush", "register huawei hms push token fail!");
    }
    public void processCustomMessage(Context context, Bundle extras,int num) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            PackageManager packageManager = context.getPackageManager();
          // The label gets the suffix "APP"; an app labelled "Foo" gives the title "FooAPP".
          String title= (String) packageManager.getApplicationLabel(context.getApplicationInfo())+"APP";

            Intent aimIntent = new Intent(context, MainActivity.class);
            aimIntent.putExtra("index",1);
            aimIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With FLAG_UPDATE_CURRENT and the fixed request code, a later call replaces the
            // extras of the existing PendingIntent rather than creating a second one.
            PendingIntent intent = PendingIntent.getActivity(context, notifyID, aimIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            String channelId = "chat";
            Notification notification;
            // From Android O a notification needs a channel, so this branch builds with channel
            // "chat"; older versions use the constructor without a channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(context.getApplicationInfo().icon)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentText("您有"+num+"条新消息")
                        .setContentIntent(intent)
                        .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE).build();
            } else {
                notification = new NotificationCompat.Builder(context)
                        .setSmallIcon(context.getApplicationInfo().icon)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentText("您有"+num+"条新消息")
                        .setContentIntent(intent)
                        .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE).build();
            }

            // The notification is always built, but it is shown only when the app is in the
            // background.
            if(!EasyUtils.isAppRunningForeground(context)) {
                notificationManager.notify(notifyID, notification);
            }
        } catch (Exception e) {
            // Any exception is printed and no notification is posted.
            e.printStackTrace();
        }
    }
}
