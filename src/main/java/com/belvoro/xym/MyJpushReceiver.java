/*
 * Dispatches JPush broadcasts by their action string. Registration and custom-message broadcasts
 * are only logged. A received notification posts an AllUnReadEvent on EventBus, and an opened
 * notification starts MyMessageActivity with flag 4. Every broadcast first has its extras dumped
 * to the log through printBundle. The NotificationManager field is fetched on the first broadcast
 * and kept for this receiver instance.
 */
package com.belvoro.xym;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.belvoro.xym.activity.MyMessageActivity;
import com.belvoro.xym.entity.AllUnReadEvent;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyJpushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (nm == null) {
            // Looked up only once per receiver instance; later broadcasts reuse the cached
            // manager.
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        Log.e(TAG, "==极光推送=="+ intent.getAction()+ ", extras: " + printBundle(bundle));
        // The constant is placed first, so a null action fails every comparison and ends in the
        // "Unhandled intent" log.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.e(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "接受到推送下来的自定义消息");
           Log.e(TAG," title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
            Log.e(TAG,"message : " + bundle.getString("cn.jpush.android.MESSAGE"));
            Log.e(TAG, "extras : " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "接受到推送下来的通知");

            // A received notification only logs its fields and signals that unread counts changed.
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e(TAG, "用户点击打开了通知");


            openNotification(context, bundle);
        } else {
            Log.e(TAG, "Unhandled intent - " + intent.getAction());
        }
    }




    /**
     * The title, alert and extras are read only for logging; the single effect is the
     * AllUnReadEvent post.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
       Log.e(TAG," title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.e(TAG,"message : " + message);
        String content = bundle.getString("cn.jpush.android.EXTRA");
        Log.e(TAG, "extras : " + content);

        // Posted on the default bus, so every registered subscriber for AllUnReadEvent is told to
        // refresh.
        EventBus.getDefault().post(new AllUnReadEvent());
    }




    /**
     * Logs the notification fields, then opens MyMessageActivity with the integer extra "flag" set
     * to 4.
     */
    private void openNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.e(TAG," title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.e(TAG,"message : " + message);
        String content = bundle.getString("cn.jpush.android.EXTRA");
        Log.e(TAG, "extras : " + content);
        Intent mainAct = new Intent(context, MyMessageActivity.class);
        mainAct.putExtra("flag", 4);
        // The context here belongs to a receiver, not an Activity, so starting an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        mainAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainAct);

    }





    // 打印所有的 intent extra 数据
    private String printBundle(Bundle bundle) {
        // Builds one line per extra, each starting with a newline. NOTIFICATION_ID is read as an
        // int and CONNECTION_CHANGE as a boolean. EXTRA is parsed as a JSON object with one line
        // per inner key, and any other key is read as a string. For example, an EXTRA of {"a":"1"}
        // appends "key:cn.jpush.android.EXTRA, value: [a - 1]".
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }  else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty EXTRA is logged and skipped, so it adds nothing to the
                // output.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.e(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                        //当推送的消息是TXT纯文本时
                        if("txt".equals(myKey))
                        {
                            try {
                                Gson gson = new Gson();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }


                } catch (JSONException e) {
                    // Malformed JSON logs an error, and lines already appended for earlier keys
                    // remain.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        // The result is empty for a bundle with no keys; otherwise it begins with a newline.
        return sb.toString();
    }


}
