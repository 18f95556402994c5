/*
 * Shows one label whose text and click mode depend on whether the user already has a payment
 * password. okhttpIsPayPassword asks the server on creation and again on every restart, so
 * returning from SettingPayPswActivity refreshes both the label and flag. A tap opens that screen
 * with flag as an int extra.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;

public class PaySettingActivity extends BaseActivity {
    @Bind(R.id.pay_setting_tv_set)
    TextView paySettingTvSet;
    /**
     * 1 when a payment password exists (reset mode), 0 when none exists (set mode). It stays 0
     * until a successful response sets it.
     */
    int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_pay_setting);
        ButterKnife.bind(this);
        initTitle();
        okhttpIsPayPassword();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        okhttpIsPayPassword();
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("支付设置");
        getRlTitle().setBackgroundResource(R.color.white);
    }

    @OnClick(R.id.pay_setting_tv_set)
    public void onViewClicked() {
        startActivity(new Intent(PaySettingActivity.this, SettingPayPswActivity.class)
                .putExtra("flag", flag)
        );
    }

    //判断是否设置支付密码
    private void okhttpIsPayPassword() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://shop.example/api/xym/user/xymApiUser/isPayPassword");
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String bean, int id) {
                super.onSuccess(bean, id);

                //已设置支付密码，则点击进重置页
                if (!TextUtils.isEmpty(bean) && !bean.equals("0")) {
                    flag = 1;
                    paySettingTvSet.setText("重置支付密码");
                }
                //未设置支付密码，则点击进设置页
                else {
                    flag = 0;
                    paySettingTvSet.setText("设置支付密码");
                }
            }
        });
        okhttp.Execute();
    }
}
