/*
 * Pays for one item: a vip purchase, a card purchase or a shop order, picked by the "become"
 * extra. The user pays with one of three methods, and the request goes to the matching server
 * endpoint. onCreate starts three requests: which method rows to show, the user's balance, and
 * whether a payment password exists. Row clicks set payType and the tick icon; confirm calls pay.
 * For type "0" or "1" the server reply is handed to WXPay or AliPay. For "2" the balance, the
 * password and the dialog input are checked first. A posted String event or a back press closes
 * the screen, and back also posts OrderRefreshEvent.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.alipay.AliPay;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.MemberCenterEntity;
import com.belvoro.xym.entity.OrderRefreshEvent;
import com.belvoro.xym.entity.PaymentEntity;
import com.belvoro.xym.entity.SyssetingEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.PwdEditText;
import com.belvoro.xym.wxapi.WXPay;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaymentActivity extends BaseActivity {

    @Bind(R.id.payment_tv_money)
    TextView paymentTvMoney;
    @Bind(R.id.payment_iv_wx)
    ImageView paymentIvWx;
    @Bind(R.id.payment_iv_zfb)
    ImageView paymentIvZfb;
    @Bind(R.id.payment_tv_balance)
    TextView paymentTvBalance;
    @Bind(R.id.payment_iv_balance)
    ImageView paymentIvBalance;
    @Bind(R.id.payment_rl_wx)
    RelativeLayout paymentRlWx;
    @Bind(R.id.payment_rl_zfb)
    RelativeLayout paymentRlZfb;
    @Bind(R.id.payment_rl_balance)
    RelativeLayout paymentRlBalance;
    /**
     * "-1" means no method chosen yet; confirm refuses to pay until a row click sets "0", "1" or
     * "2".
     */
    private String payType = "-1";          //支付类型 0 微信 1支付宝 2余额
    private String price;                   //价格
    private String become;                  //支付的项目
    /**
     * Null until the okhttpGetBalance callback fills it; pay treats an empty value as still
     * loading.
     */
    private String balance;                 //用户的余额
    private CustomDialog payDialog;         //支付的弹窗
    private PwdEditText etPwd;
    /**
     * Filled from the dialog only when its confirm is tapped, and sent only with type "2".
     */
    private String payPassword = "";        //支付用户输入的支付密码
    /**
     * Refreshed in onCreate and again in every onResume. After the user returns from
     * PaySettingActivity, it reflects a newly set password.
     */
    private boolean isHavePayPsw;           //是否有支付密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        // EventBus rejects a second registration of the same subscriber, so the check keeps
        // onCreate from throwing if this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The back arrow behaves like the hardware back key: it closes the screen and posts
        // OrderRefreshEvent so subscribers reload order data.
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
                //通知刷新数据的事件
                EventBus.getDefault().post(new OrderRefreshEvent());
            }
        });
        setTvTitle("支付");
        //支付配置项
        xymSystemSetting();
        //获取用户余额
        okhttpGetBalance();
        //查询用户是否设置支付密码
        okhttpIsPayPassword();
        // become selects the endpoint both in pay and in the password dialog; a value other than
        // "vip", "packetCard" or "firmorder" sends no request.
        become = getIntent().getStringExtra("become");
        // The amount is shown only when a price extra is present; price is also the value compared
        // with the balance in pay.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("price")))
        {
            price = getIntent().getStringExtra("price");
            paymentTvMoney.setText("￥" + DateUtils.twoDecimal( new BigDecimal(price)));//支付金额
        }
    }

    //拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not also run; the
        // screen closes through finishActivity and the refresh event goes out once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {  //监控/拦截/屏蔽返回键
            finishActivity();
            //通知刷新数据的事件
            EventBus.getDefault().post(new OrderRefreshEvent());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Rechecks the password flag on every return to the screen, for example after
        // PaySettingActivity.
        super.onResume();
        //查询用户是否设置支付密码
        okhttpIsPayPassword();
    }

    /**
     * Any String posted on the default bus closes the screen; its content is not read. The balance
     * success branches post "success" themselves.
     */
    @Subscribe
    public void paySuccess(String success) {
        finishActivity();
    }


    @OnClick({R.id.payment_rl_wx, R.id.payment_rl_zfb, R.id.payment_rl_balance, R.id.payment_tv_confirm})
    public void onClick(View view) {
        // Each row sets payType, shows its own tick and hides the other two, so only the chosen
        // method carries a tick.
        switch (view.getId()) {
            case R.id.payment_rl_wx:
                  payType = "0";
                paymentIvWx.setVisibility(View.VISIBLE);
                paymentIvZfb.setVisibility(View.GONE);
                paymentIvBalance.setVisibility(View.GONE);
                break;
            case R.id.payment_rl_zfb:
                  payType = "1";
                paymentIvWx.setVisibility(View.GONE);
                paymentIvZfb.setVisibility(View.VISIBLE);
                paymentIvBalance.setVisibility(View.GONE);
                break;
            case R.id.payment_rl_balance:
                payType = "2";
                paymentIvWx.setVisibility(View.GONE);
                paymentIvZfb.setVisibility(View.GONE);
                paymentIvBalance.setVisibility(View.VISIBLE);
                break;
            // Confirm only proceeds once a row has changed payType from "-1".
            case R.id.payment_tv_confirm:
                if (payType.equals("-1")) {
                    showMessage("请选择支付方式");
                    return;
                }
                pay();
                break;
        }
    }

    //支付
    private void pay() {
        // Balance payment runs its checks in this order: balance loaded, enough funds, password
        // set, then the dialog. Only the dialog's confirm button sends the request. For example,
        // price "30" against balance "25.5" gives 30 > 25.5, so the user sees the
        // insufficient-balance message and nothing is sent.
        if (payType.equals("2")) {      //余额支付
            // 比较余额是否够用
            if (TextUtils.isEmpty(balance)) {
                showMessage("正在获取余额，请稍后再试");
                // Fetches the balance again so a later tap can get past this check.
                okhttpGetBalance();
            } else if (Double.parseDouble(price) > Double.parseDouble(balance)) {
                showMessage("余额不足");
            } else if (!isHavePayPsw) { //未设置支付密码
                // With no password set, the user is sent to set one; onResume then refreshes
                // isHavePayPsw.
                startActivity(new Intent(this, PaySettingActivity.class));
            } else {    //输入支付密码
                showPayDialog("");
            }
        } else
            switch (become) {
            case "vip":
                okHttpBuyVip(getIntent().getStringExtra("intentNum"));
                break;
            case "packetCard":
                okHttpBuyPacketCard(getIntent().getStringExtra("intentNum"));
                break;
            case "firmorder":
                payMoney();
                break;
        }
    }

    //显示支付对话框
    private void showPayDialog(String balance) {
        // Each call builds a new dialog; the field keeps the latest one so the balance success
        // callbacks can dismiss it.
        payDialog = new CustomDialog(PaymentActivity.this, R.layout.dialog_input_pay_pwd, R.style.inputDialogTheme);
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.show();
        TextView tvPrice = (TextView) payDialog.findViewById(R.id.dialog_pay_tv_price);      //余额
        TextView tvCancel = (TextView) payDialog.findViewById(R.id.dialog_pay_tv_cancel);   //取消
        TextView tvSure = (TextView) payDialog.findViewById(R.id.dialog_pay_tv_sure);       //确认
        // Reads the field this.balance, not the parameter that shadows it; pay only opens the
        // dialog after checking the field is non-empty.
        tvPrice.setText("￥" + DateUtils.twoDecimal(new BigDecimal(this.balance)));
        etPwd = (PwdEditText) payDialog.findViewById(R.id.dialog_pet_pwd);                     //输入密码

        //取消支付
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        });
        // 确认支付
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is read at tap time into the field that the request methods put
                // into their parameters.
                payPassword = etPwd.getText().toString();
                if (TextUtils.isEmpty(payPassword)) {
                    showMessage("请输入支付密码");
                } else {
                    // Same dispatch on become as pay's switch, now carrying the typed password.
                    if (become.equals("vip")) {
                        okHttpBuyVip(getIntent().getStringExtra("intentNum"));
                    } else if (become.equals("packetCard")) {
                        okHttpBuyPacketCard(getIntent().getStringExtra("intentNum"));
                    } else if (become.equals("firmorder")) { //购买商品相关
                        payMoney();
                    }
                }
            }
        });
    }

    //支付商品
    private void payMoney() {
        // The order id comes from the "orderId" extra and is sent as indentNum.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.payapp.example/api/xym/order/mallOrder/productPay");
        // type is a final copy taken when the request is built, so the callback acts on the method
        // that was sent even if the user taps another row before the reply.
        final String type = payType;
        okhttp.putParams("type", type);
        okhttp.putParams("indentNum", getIntent().getStringExtra("orderId"));
        if (payType.equals("2")) {//余额支付
            okhttp.putParams("payPassword", payPassword);
        }
        okhttp.putCallback(new MyGenericsCallback<PaymentEntity>(this) {
            @Override
            public void onSuccess(PaymentEntity response, int id) {
                super.onSuccess(response, id);
                // For "0", WXPay is built from the reply's signed fields. For "1", the reply body
                // is passed to AliPay. For "2", the server has already charged the balance, so the
                // screen dismisses the dialog, posts "success", opens PaySuccessActivity and
                // closes.
                if (type.equals("0")) {
                    new WXPay(PaymentActivity.this, response.getAppid(), response.getPartnerid(),
                            response.getPrepayid(), response.getPackages(), response.getNonceStr(), response.getTimestamp(),
                            response.getSign());
                } else if (type.equals("1")) {
                    new AliPay(PaymentActivity.this, response.getZhifubaoBody());
                } else if (type.equals("2")) {             //余额支付
                    // payDialog is set here because type "2" requests are only sent from the
                    // dialog.
                    payDialog.dismiss();
                    showMessage("支付成功");
                    EventBus.getDefault().post("success");
                    goToActivity(PaySuccessActivity.class);
                    finishActivity();
                }
            }
        });
        okhttp.Execute();
    }

    //购买vip
    public void okHttpBuyVip(String intentNum) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.payapp.example/api/pay/distributorOrder");
        okhttp.putParams("indentNum", intentNum);
        final String type = payType;
        okhttp.putParams("type", type);
        if (payType.equals("2")) {//余额支付
            okhttp.putParams("payPassword", payPassword);
        }
        okhttp.putCallback(new MyGenericsCallback<PaymentEntity>(this) {
            @Override
            public void onSuccess(PaymentEntity response, int id) {
                super.onSuccess(response, id);
                if (type.equals("0")) {
                    new WXPay(PaymentActivity.this, response.getAppid(), response.getPartnerid(),
                            response.getPrepayid(), response.getPackages(), response.getNonceStr(), response.getTimestamp(),
                            response.getSign());
                } else if (type.equals("1")) {
                    new AliPay(PaymentActivity.this, response.getZhifubaoBody());
                } else if (type.equals("2")) {             //余额支付
                    payDialog.dismiss();
                    showMessage("支付成功");
                    EventBus.getDefault().post("success");
                    goToActivity(PaySuccessActivity.class);
                    finishActivity();
                }
            }

            @Override
            public void onSuccessMessage(int code, String data, int id) {
                super.onSuccessMessage(code, data, id);
                if (type.equals("2")) {             //余额支付
                    showMessage(data);
                }
            }
        });
        okhttp.Execute();
    }

    // 购买卡
    public void okHttpBuyPacketCard(String intentNum) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.payapp.example/api/pay/cardOrder");
        okhttp.putParams("indentNum", intentNum);
        final String type = payType;
        okhttp.putParams("type", type);
        if (payType.equals("2")) {//余额支付
            okhttp.putParams("payPassword", payPassword);
        }
        okhttp.putCallback(new MyGenericsCallback<PaymentEntity>(this) {
            @Override
            public void onSuccess(PaymentEntity response, int id) {
                super.onSuccess(response, id);
                if (type.equals("0")) {
                    new WXPay(PaymentActivity.this, response.getAppid(), response.getPartnerid(),
                            response.getPrepayid(), response.getPackages(), response.getNonceStr(), response.getTimestamp(),
                            response.getSign());
                } else if (type.equals("1")) {
                    new AliPay(PaymentActivity.this, response.getZhifubaoBody());
                } else if (type.equals("2")) {             //余额支付
                    payDialog.dismiss();
                    showMessage("支付成功");
                    EventBus.getDefault().post("success");
                    goToActivity(PaySuccessActivity.class);
                    finishActivity();
                }
            }

            @Override
            public void onSuccessMessage(int code, String data, int id) {
                super.onSuccessMessage(code, data, id);
            }
        });
        okhttp.Execute();
    }

    //获取用户余额
    private void okhttpGetBalance() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.payapp.example/api/xym/user/xymApiUser/authc/memberCenter");
        okhttp.putCallback(new MyGenericsCallback<MemberCenterEntity>(this) {
            @Override
            public void onSuccess(MemberCenterEntity response, int id) {
                super.onSuccess(response, id);
                balance = response.getBalance();
                paymentTvBalance.setText("(￥" + DateUtils.twoDecimal(new BigDecimal(balance)) + ")");
            }

        });
        okhttp.Execute();
    }

    //查询用户是否设置支付密码
    private void okhttpIsPayPassword() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.payapp.example/api/xym/user/xymApiUser/isPayPassword");
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String data, int id) {
                super.onSuccess(data, id);
                if (!TextUtils.isEmpty(data) && !data.equals("0")) {
                    isHavePayPsw = true;
                } else {
                    isHavePayPsw = false;
                }
            }
        });
        okhttp.Execute();
    }

    //支付配置项XymSysSetting
    private void xymSystemSetting() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.payapp.example/api/xym/xymsyssetting/xymSystemSetting");
        okhttp.putParams("type", "24");
        okhttp.putCallback(new MyGenericsCallback<SyssetingEntity>(this) {
            @Override
            public void onSuccess(SyssetingEntity data, int id) {
                super.onSuccess(data, id);
                if (data.getData().get(0).getIsOn().equals("0"))
                    paymentRlWx.setVisibility(View.GONE);
                else
                    paymentRlWx.setVisibility(View.VISIBLE);
                if (data.getData().get(1).getIsOn().equals("0"))
                    paymentRlZfb.setVisibility(View.GONE);
                else
                    paymentRlZfb.setVisibility(View.VISIBLE);
            }
        });
        okhttp.Execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the bus no longer delivers events to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
