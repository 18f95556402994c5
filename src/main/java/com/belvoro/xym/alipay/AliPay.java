/*
 * Starts an Alipay payment as soon as it is constructed and reports the result on screen. The
 * constructor stores the activity and the order string, then calls payV2, which runs the blocking
 * PayTask.payV2 on a new thread. The result map is sent to a Handler, which handles it on the
 * thread that created this object. Status "9000" shows success, posts "success" on the default
 * EventBus and opens PaySuccessActivity; "8000" shows a pending toast; any other status shows a
 * failure toast.
 */
package com.belvoro.xym.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.belvoro.xym.activity.PaySuccessActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliPay {
    private Activity activity;
    private String orderInfo;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj holds the result map that the worker thread in payV2 attached.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            // 判断resultStatus 为9000则代表支付成功


            String resultInfo = payResult.getResult();

            String resultStatus = payResult.getResultStatus();
            Log.e("AliPayCode", resultStatus + "; resultInfo" + resultInfo);
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(activity, "支付成功",
                        Toast.LENGTH_SHORT).show();


                // The event is the plain string "success", so it reaches subscribers that take a
                // String.
                EventBus.getDefault().post("success");
                activity.startActivity(new Intent(activity, PaySuccessActivity.class));
            } else {
                // "8000"代表支付结果还在等待确认
                if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity, "支付结果确认中",
                            Toast.LENGTH_SHORT).show();

                } else {
                    // 其他值判断为支付失败
                    Toast.makeText(activity, "支付失败",
                            Toast.LENGTH_SHORT).show();

                }
            }
        }
    };


    public AliPay(Activity mActivity, String mOrderInfo) {
        this.activity = mActivity;
        this.orderInfo = mOrderInfo;
        // Constructing the object starts a payment at once; each extra call to payV2 starts
        // another payment on its own thread.
        payV2();
    }

    /**
     * 支付宝支付
     */

    public void payV2() {

        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // The call blocks until the payment flow ends; true asks the SDK to show its
                // loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
