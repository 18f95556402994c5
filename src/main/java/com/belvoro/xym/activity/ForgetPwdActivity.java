/*
 * Runs a password reset by phone: the user enters a phone number, requests an SMS code, types the
 * code and a new password, and confirms. onViewClicked dispatches the four bound buttons and
 * checks the phone before getCode is reached. A successful code request stores the server token
 * and starts a 60 second countdown on the code button. clickOk validates the phone, the code and
 * the password in that order, and only then calls forgetPassword. forgetPassword sends the stored
 * token with the form and closes the screen on success.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.ComUserEntity;
import com.belvoro.xym.entity.LoginEntity;
import com.belvoro.xym.entity.VeCodeEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.CountDownTimerUtils;
import com.belvoro.xym.utils.RegexUtils;

public class ForgetPwdActivity extends BaseActivity {
    @Bind(R.id.forget_edt_phone)
    EditText edtPhone;
    @Bind(R.id.forget_edt_verification_code)
    EditText edtVerificationCode;
    @Bind(R.id.forget_tv_verification_code)
    TextView tvVerificationCode;
    @Bind(R.id.forget_edt_set_pwd)
    EditText edtSetPwd;
    @Bind(R.id.forget_iv_set_pwd)
    ImageView fivSetPwd;
    @Bind(R.id.forget_img_del)
    ImageView imgDel;
    /**
     * Reused across clicks; each tap overwrites the phone (and for confirm also the code and
     * password) from the current inputs before validating.
     */
    private ComUserEntity comUserEntity = new ComUserEntity();
    /**
     * Filled from the code-request response and sent with the reset request; if no code was
     * requested while this screen was open, it keeps its initial value.
     */
    private String token = "";
    /**
     * Latest length of the phone text, set by the watcher and used only to show or hide the clear
     * icon.
     */
    private int phoneNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the bound views up in
        // it.
        setBaseContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);

        setIvBack();
        initView();
    }

    private void initView() {
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: deleting the last digit leaves length 0, which hides the clear icon;
                // typing one digit shows it again.
                phoneNum = s.length();
                if(phoneNum > 0){
                    imgDel.setVisibility(View.VISIBLE);
                }
                else{
                    imgDel.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.forget_tv_verification_code, R.id.forget_tv_confirm,R.id.forget_iv_set_pwd,R.id.forget_img_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_tv_verification_code:
                comUserEntity.setPhone(edtPhone.getText().toString().trim());
                if (TextUtils.isEmpty(edtPhone.getText().toString())){
                    showMessage("请输入手机号");
                    return;
                }
                else if(!RegexUtils.isMobilePhoneNumber(edtPhone.getText().toString())){
                    showMessage("请输入正确手机号");
                    return;
                }
                // Reached only when the phone text is non-empty and passes the mobile-number
                // check.
                getCode();
                break;
            case R.id.forget_iv_set_pwd:
                changePswShow(edtSetPwd,fivSetPwd);
                break;
            case R.id.forget_tv_confirm:
                clickOk();
                break;
            case R.id.forget_img_del:
                edtPhone.setText("");
                break;
        }
    }
    private void getCode() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.shop.example/api/xym/user/xymApiUser/yanZhengCode");
        commonOkhttp.putParams("phoneNumber",edtPhone.getText().toString());
        commonOkhttp.putParams("sendType","3");
        commonOkhttp.putCallback(new MyGenericsCallback<VeCodeEntity>(this) {
            @Override
            public void onSuccess(VeCodeEntity veCodeEntity, int id) {
                super.onSuccess(veCodeEntity, id);
                // Counts down 60000 ms in 1000 ms steps, which gives 60 one-second ticks on the
                // code button; it starts only after the server accepted the request.
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvVerificationCode, 60000, 1000);
                mCountDownTimerUtils.start();
                token = veCodeEntity.getToken();
            }
        });
        commonOkhttp.Execute();
    }

    private void sendCode() {
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvVerificationCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }
    public void changePswShow(EditText txt, ImageView img) {
        // The toggle keys on the exact input type. The else branch sets the visible-password
        // value, so the next tap matches it and switches back to masked text, swapping the icon
        // each time.
        if (txt.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            img.setImageResource(R.mipmap.sign_show_no);
            //隐藏密码
            txt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            img.setImageResource(R.mipmap.sign_show);
            //显示密码
            txt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }
    private void clickOk(){
        comUserEntity.setPhone(edtPhone.getText().toString().trim());
        comUserEntity.setCode(edtVerificationCode.getText().toString().trim());
        comUserEntity.setPassword(edtSetPwd.getText().toString().trim());

        // Validation runs phone, then code, then password; the first failure shows its message and
        // stops, so each tap shows at most one message.
        if (TextUtils.isEmpty(comUserEntity.getPhone())) {
            showMessage("请输入手机号");
            return;
        }
        else if(!RegexUtils.isMobilePhoneNumber(comUserEntity.getPhone())){
            showMessage("请输入正确手机号");
            return;
        }

        if (TextUtils.isEmpty(comUserEntity.getCode())) {
            showMessage("请输入验证码");
            return;
        }
        else if(comUserEntity.getCode().length() != 6){
            showMessage("验证码格式不正确");
            return;
        }

        if (TextUtils.isEmpty(comUserEntity.getPassword())) {
            showMessage("请输入密码");
            return;
        }
        else if(!RegexUtils.isPWD(comUserEntity.getPassword())){
            showMessage("设置为6-16位数字和字母组合");
            return;
        }
        forgetPassword();
    }
    private void forgetPassword() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.shop.example/api/xym/user/xymApiUser/forgetPassword");
        commonOkhttp.putParams("phoneNumber",comUserEntity.getPhone());
        commonOkhttp.putParams("token", token);
        commonOkhttp.putParams("code", comUserEntity.getCode());
        commonOkhttp.putParams("password", comUserEntity.getPassword());
        commonOkhttp.putParams("type", "0");
        commonOkhttp.putCallback(new MyGenericsCallback<LoginEntity>(this) {
            @Override
            public void onSuccess(LoginEntity loginEntity, int id) {
                super.onSuccess(loginEntity, id);
                // No failure handler is overridden here, so the screen closes only after a
                // successful reset.
                finishActivity();
            }
        });
        commonOkhttp.Execute();
    }
}
