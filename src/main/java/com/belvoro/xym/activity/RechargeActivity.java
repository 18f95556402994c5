/*
 * Lets the user enter a recharge amount, pick WeChat Pay or Alipay and start payment. On create it
 * asks the server which of the two methods are enabled and hides the disabled rows. The recharge
 * button validates the amount and the method. confirm then creates an order, and okHttpRecharge
 * turns the returned order number into payment data for the chosen SDK. The activity stays
 * registered on the default EventBus from onCreate to onDestroy, and a posted String closes it
 * with RESULT_OK.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.alipay.AliPay;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.PaymentEntity;
import com.belvoro.xym.entity.SyssetingEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.wxapi.WXPay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends BaseActivity {

    @Bind(R.id.recharge_et_input)
    EditText etInput;
    @Bind(R.id.recharge_iv_zfb)
    ImageView ivZfb;
    @Bind(R.id.recharge_iv_wx)
    ImageView ivWx;
    @Bind(R.id.recharge_rl_zfb)
    RelativeLayout rechargeRlZfb;
    @Bind(R.id.recharge_rl_wx)
    RelativeLayout rechargeRlWx;
    // -1 none selected, 0 WeChat Pay, 1 Alipay
    private int payType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initTitle();
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("充值");
        getRlTitle().setBackgroundResource(R.color.white);
        xymSystemSetting();
    }
        private void xymSystemSetting() {
            CommonOkhttp okhttp = new CommonOkhttp();
            okhttp.putUrl("https://www.shop.example/api/xym/xymsyssetting/xymSystemSetting");
            okhttp.putParams("type", "24");
            okhttp.putCallback(new MyGenericsCallback<SyssetingEntity>(RechargeActivity.this) {
                @Override
                public void onSuccess(com.belvoro.xym.entity.SyssetingEntity response, int id) {
                    super.onSuccess(response, id);
                    // Entry 0 drives the WeChat row and entry 1 the Alipay row, so the data list
                    // needs at least two entries or get(1) throws; any isOn value other than "0"
                    // shows the row.
                    if (response.getData().get(0).getIsOn().equals("0")) {
                        //是否开启 1开启 0不开启（微信）
                        rechargeRlWx.setVisibility(View.GONE);
                    } else {
                        rechargeRlWx.setVisibility(View.VISIBLE);
                    }
                    if (response.getData().get(1).getIsOn().equals("0")) {
                        // 是否开启 1开启 0不开启（支付宝）
                        rechargeRlZfb.setVisibility(View.GONE);
                    } else {
                        rechargeRlZfb.setVisibility(View.VISIBLE);
                    }
                }
            });
            okhttp.Execute();
        }
    @OnClick({R.id.recharge_rl_zfb, R.id.recharge_rl_wx, R.id.recharge_tv_cz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_rl_zfb:
                // Choosing a row only records payType and moves the check mark; no request is sent
                // until the recharge button is tapped.
                payType = 1;
                ivZfb.setVisibility(View.VISIBLE);
                ivWx.setVisibility(View.GONE);
                break;
            case R.id.recharge_rl_wx:
                payType = 0;
                ivZfb.setVisibility(View.GONE);
                ivWx.setVisibility(View.VISIBLE);
                break;
            case R.id.recharge_tv_cz:
                // Checks run in order: empty text, unparsable number, over 999999, then missing
                // method. The first failure shows its message and stops, so "1000000" with no
                // method selected reports the maximum, not the method.
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    showMessage("请输入金额");
                    return;
                }
                // Text that is not a number is reported like an empty amount.
                // Any value up to 999999 passes this check, including 0.
                double amount;
                try {
                    amount = Double.parseDouble(etInput.getText().toString().trim());
                } catch (NumberFormatException e) {
                    showMessage("请输入金额");
                    return;
                }
                if (amount > 999999){
                    showMessage("充值最大金额为999999");
                    return;
                }
                if (payType == -1) {
                    showMessage("请选择充值方式");
                    return;
                }
                confirm();
                break;
        }
    }

    private void confirm() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/pay/confirmRechargeOrder");
        // The server gets the trimmed text rather than the parsed double, so "12.50" is sent
        // exactly as typed.
        okhttp.putParams("money", etInput.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<String>(RechargeActivity.this) {
            @Override
            public void onSuccess(String response, int id) {
                super.onSuccess(response, id);
                // The response body is used directly as the order number for the second request.
                okHttpRecharge(response);
            }
        });
        okhttp.Execute();
    }

    /**
     * Second step: sends the order number with payType (0 or 1) as "type". The same value picks
     * the SDK when the response arrives.
     */
    public void okHttpRecharge(String num) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/pay/rechargeOrder");
        okhttp.putParams("indentNum", num);
        // Copying payType into a final local lets the callback use the value from request time, so
        // a row tapped later does not change which SDK opens.
        final int type = payType;
        okhttp.putParams("type", type + "");
        okhttp.putCallback(new MyGenericsCallback<PaymentEntity>(RechargeActivity.this) {
            @Override
            public void onSuccess(PaymentEntity response, int id) {
                super.onSuccess(response, id);
                try {
                    // Only 0 starts WeChat Pay; any other value, in practice 1, goes to AliPay
                    // with getZhifubaoBody().
                    if (type == 0) {
                        new WXPay(RechargeActivity.this, response.getAppid(), response.getPartnerid(), response.getPrepayid(), response.getPackages(), response.getNonceStr(), response.getTimestamp(), response.getSign());
                    } else {
                        new AliPay(RechargeActivity.this, response.getZhifubaoBody());
                    }
                } catch (Exception e) {
                    ToastUtils.getInstance(RechargeActivity.this).showMessage("数据解析失败");
                    e.printStackTrace();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Receives any String posted on the default bus, whatever its content, since the parameter
     * type alone selects this subscriber.
     */
    @Subscribe
    public void paySuccess(String success) {
        setResult(RESULT_OK);
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register in onCreate; without it the bus would keep this
        // finished activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }
}
