/*
 * Screen that either sets a first payment password or resets it with an SMS code, chosen by the
 * integer extra "flag" read in onCreate (absent or 0 means set, any other value means reset).
 * initTitle adapts the title, button text and hints, and in reset mode shows the phone and code
 * rows. Taps arrive at onViewClicked: the code button checks the phone and calls getCode, and the
 * confirm button runs clickOk or clickFinish, which validate the inputs and post them with
 * CommonOkhttp. The token stored by a successful getCode is the only state the request methods
 * share, and the reset request sends the last one stored.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.LoginEntity;
import com.belvoro.xym.entity.VeCodeEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.CountDownTimerUtils;
import com.belvoro.xym.utils.RegexUtils;

/**
 * 设置|重置支付密码
 */

public class SettingPayPswActivity extends BaseActivity {
    @Bind(R.id.setting_pay_psw_et_phone)
    EditText settingPayPswEtPhone;
    @Bind(R.id.setting_pay_psw_ll_phone)
    LinearLayout settingPayPswLlPhone;
    @Bind(R.id.setting_pay_psw_tv)
    TextView settingPayPswTv;
    @Bind(R.id.setting_pay_psw_et_code)
    EditText settingPayPswEtCode;
    @Bind(R.id.setting_pay_psw_rl_code)
    RelativeLayout settingPayPswRlCode;
    @Bind(R.id.setting_pay_psw_et_psw)
    EditText settingPayPswEtPsw;
    @Bind(R.id.setting_pay_psw_et_again)
    EditText settingPayPswEtAgain;
    @Bind(R.id.setting_pay_psw_tv_ok)
    TextView settingPayPswTvOk;
    /**
     * 0 selects set mode; any other value selects reset mode.
     */
    int flag;
    @Bind(R.id.setting_pay_psw_tv_code)
    TextView settingPayPswTvCode;
    /**
     * Written only in getCode's success callback and read by okhttResetPayPassword.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_setting_pay_psw);
        // Must follow setBaseContentView so the ids can be found in the layout, and must precede
        // initTitle, which touches the bound views.
        ButterKnife.bind(this);
        // A missing extra yields 0, which selects set mode.
        flag = getIntent().getIntExtra("flag", 0);//默认设置支付密码
        initTitle();
    }

    private void initTitle() {
        setIvBack();
        getRlTitle().setBackgroundResource(R.color.white);

        // Only reset mode makes the phone and code rows visible; set mode leaves them as the
        // layout defines them. Hints are set only in set mode.
        if (flag == 0) {
            setTvTitle("设置支付密码");
            settingPayPswTvOk.setText("确定");
            settingPayPswEtPsw.setHint("输入六位数字");
            settingPayPswEtAgain.setHint("再次输入密码");
        } else {
            setTvTitle("重置支付密码");
            settingPayPswTvOk.setText("完成");
            settingPayPswLlPhone.setVisibility(View.VISIBLE);
            settingPayPswRlCode.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Both ids route here; the switch on getId picks the action.
     */
    @OnClick({R.id.setting_pay_psw_tv_code, R.id.setting_pay_psw_tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_pay_psw_tv_code:
                String phone = settingPayPswEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showMessage("请输入手机号");
                    return;
                }
                // Empty or malformed numbers stop here, so no code request is sent for them.
                if (!RegexUtils.isMobilePhoneNumber(phone)) {
                    showMessage("手机号格式错误");
                    return;
                }
                getCode();
                break;
            case R.id.setting_pay_psw_tv_ok:
                // Confirm reuses one button for both modes; flag decides which validator and
                // request run.
                if (flag == 0) {
                    //确定
                    clickOk();
                } else {
                    clickFinish();

                }
                break;
        }
    }

    /**
     * Checks run in order: phone, code, password, length, repeat, match. The first failure shows a
     * message and returns, so only input passing every check reaches the request. Example:
     * password "12345" has length 5, not 6, so the six-digit message is shown.
     */
    private void clickFinish() {
        String phone = settingPayPswEtPhone.getText().toString();
        String code = settingPayPswEtCode.getText().toString();
        String psw = settingPayPswEtPsw.getText().toString();
        String again = settingPayPswEtAgain.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showMessage("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            // The hint text doubles as the error message; in reset mode initTitle sets no hint, so
            // the layout's hint is shown.
            showMessage(settingPayPswEtPsw.getHint().toString());
            return;
        }
        if (psw.length() != 6) {
            showMessage("支付密码为6位数字");
            return;
        }
        if (TextUtils.isEmpty(again)) {
            showMessage(settingPayPswEtAgain.getHint().toString());
            return;
        }
        // Exact string comparison, so "123456" against "123465" stops here.
        if (!psw.equals(again)) {
            showMessage("两次密码输入不一致");
            return;
        }
        okhttResetPayPassword();
    }

    /**
     * Same password checks as clickFinish without the phone and code checks, since set mode needs
     * neither.
     */
    private void clickOk() {

        String psw = settingPayPswEtPsw.getText().toString();
        String again = settingPayPswEtAgain.getText().toString();
        if (TextUtils.isEmpty(psw)) {
            showMessage(settingPayPswEtPsw.getHint().toString());
            return;
        }
        if (psw.length() != 6) {
            showMessage("支付密码为6位数字");
            return;
        }
        if (TextUtils.isEmpty(again)) {
            showMessage(settingPayPswEtAgain.getHint().toString());
            return;
        }
        if (!psw.equals(again)) {
            showMessage("两次密码输入不一致");
            return;
        }
        okhttPayPassword();
    }

    /**
     * Sends both password entries, trimmed; only onSuccess is overridden here, so the screen
     * closes only after a successful response.
     */
    public void okhttPayPassword() {
        //1.创建okhttp并添加url
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app-server.example/api/xym/user/xymApiUser/authc/payPassword");
        commonOkhttp.putParams("payPassword", settingPayPswEtPsw.getText().toString().trim());
        commonOkhttp.putParams("rePayPassword", settingPayPswEtAgain.getText().toString().trim());
        //4.添加callback请求完成后的操作在这里
        commonOkhttp.putCallback(new MyGenericsCallback<LoginEntity>(this) {
            @Override
            public void onSuccess(LoginEntity loginEntity, int id) {
                super.onSuccess(loginEntity, id);
                // Runs after super.onSuccess, so the base callback's handling completes before the
                // screen closes.
                finishActivity();
            }
        });
        //5.请求设置支付密码接口
        commonOkhttp.Execute();

    }

    /**
     * 获取验证码
     */
    private void getCode() {
        //1.创建okhttp并添加url
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        // Sends only the phone number; the response carries the token the reset request needs.
        commonOkhttp.putUrl("https://www.app-server.example/api/xym/user/xymApiUser/authc/yanZhengMa");
        //2.添加params
        commonOkhttp.putParams("phoneNumber", settingPayPswEtPhone.getText().toString());
        //4.请求获取验证码接口
        commonOkhttp.putCallback(new MyGenericsCallback<VeCodeEntity>(this) {
            @Override
            public void onSuccess(VeCodeEntity veCodeEntity, int id) {
                super.onSuccess(veCodeEntity, id);
                // 60000 ms with a 1000 ms step gives a 60-second countdown in one-second steps on
                // the code button. It starts only after a successful response.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(settingPayPswTvCode, 60000, 1000);
                countDownTimerUtils.start();
                // Each successful code request overwrites the token, so a reset uses the most
                // recent one.
                token = veCodeEntity.getToken();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Sends phone, token, code and both passwords; closes the screen only on success, as
     * okhttPayPassword does.
     */
    public void okhttResetPayPassword() {
        //1.创建okhttp并添加url
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app-server.example/api/xym/user/xymApiUser/authc/resetPayPassword");
        commonOkhttp.putParams("phoneNumber", settingPayPswEtPhone.getText().toString());
        // The token comes from the last successful getCode, not from this request.
        commonOkhttp.putParams("token", token);
        commonOkhttp.putParams("code", settingPayPswEtCode.getText().toString());
        commonOkhttp.putParams("payPassword", settingPayPswEtPsw.getText().toString().trim());
        commonOkhttp.putParams("rePayPassword", settingPayPswEtAgain.getText().toString().trim());
        //4.添加callback请求完成后的操作在这里
        commonOkhttp.putCallback(new MyGenericsCallback<LoginEntity>(this) {
            @Override
            public void onSuccess(LoginEntity loginEntity, int id) {
                super.onSuccess(loginEntity, id);
                finishActivity();
            }
        });
        //5.请求重置支付密码接口
        commonOkhttp.Execute();

    }
}
