/*
 * Runs the phone-number registration screen: it requests a verification code, validates the form,
 * registers the account, sets the new user id as a push alias and logs into the chat client, then
 * stores the session and opens the main screen. Clicks enter through onViewClicked. A successful
 * register response goes to setAlias, then through mHandler to mAliasCallback and on to hxLogin,
 * and each step continues only on success. The isClickLogin flag blocks a second submission while
 * this chain runs, and each failure branch resets it and dismisses the progress dialog. A server
 * setting fetched at startup decides whether the invitation row is shown and required.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.ComUserEntity;
import com.belvoro.xym.entity.LoginEntity;
import com.belvoro.xym.entity.SyssetingEntity;
import com.belvoro.xym.entity.VeCodeEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.CountDownTimerUtils;
import com.belvoro.xym.utils.RegexUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.hyphenate.easeui.http.MyProgressDialog;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.register_edt_phone)
    EditText edtPhone;
    @Bind(R.id.register_edt_verification_code)
    EditText edtVerificationCode;
    @Bind(R.id.register_tv_verification_code)
    TextView tvVerificationCode;
    @Bind(R.id.register_edt_set_pwd)
    EditText edtSetPwd;
    @Bind(R.id.register_iv_set_pwd)
    ImageView ivSetPwd;
    @Bind(R.id.register_edt_invitation_code)
    EditText edtInvitationCode;
    @Bind(R.id.register_iv_agree)
    ImageView ivAgree;
    @Bind(R.id.register_tv_agree)
    TextView tvAgree;
    @Bind(R.id.register_tv_complete)
    TextView tvComplete;
    @Bind(R.id.register_img_del)
    ImageView imgDel;
    @Bind(R.id.register_ll_yqm)
    LinearLayout registerLlYqm;
    private MyProgressDialog progressDialog;
    /**
     * Token returned by the code request. It stays null until a request succeeds, and it is sent
     * with the registration request.
     */
    private String token;
    /**
     * Registration response kept for the alias callback, which hands it to hxLogin once the alias
     * is set.
     */
    private LoginEntity loginData;
    /**
     * Collects the trimmed phone, code and password and the agreement state; clickRegister
     * validates the values it reads back from here.
     */
    private ComUserEntity comUserEntity = new ComUserEntity();
    /**
     * Submission guard: it is cleared when a valid form is submitted and set again when the chain
     * ends, so further clicks on complete are ignored in the meantime.
     */
    private boolean isClickLogin = true;
    /**
     * Length of the phone field, updated on each edit and used only to show or hide the clear
     * button.
     */
    private int phoneNum = 0;
    /**
     * Agreement state, starting checked; clickAgree writes it together with comUserEntity's flag
     * so the two stay equal.
     */
    private boolean isAgree = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_register);
        // Binding comes after the content view so the generated binder can find each required
        // view. initPhone and the setting request both use bound views, so they must come after
        // it.
        ButterKnife.bind(this);
        setIvBack();
        progressDialog = new MyProgressDialog(this);
        comUserEntity.setAgree(isAgree);
        initPhone();
        xymSystemSetting();
    }

    private void xymSystemSetting() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-server.example/api/xym/xymsyssetting/xymSystemSetting");
        okhttp.putParams("type", "1");
        okhttp.putCallback(new MyGenericsCallback<SyssetingEntity>(this) {
            @Override
            public void onSuccess(SyssetingEntity response, int id) {
                super.onSuccess(response, id);
                // The first data entry decides the invitation row: an isOn of "0" hides it and any
                // other value shows it. A visible row makes the invitation code mandatory in
                // clickRegister.
                if(response.getData().get(0).getIsOn().equals("0")){
                    registerLlYqm.setVisibility(View.GONE);
                }else {
                    registerLlYqm.setVisibility(View.VISIBLE);
                }
            }
        });
        okhttp.Execute();
    }


    @OnClick({R.id.register_img_del, R.id.register_tv_agree, R.id.register_tv_verification_code, R.id.register_iv_set_pwd, R.id.register_tv_complete, R.id.register_iv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_img_del:
                edtPhone.setText("");
                break;
            case R.id.register_iv_agree:
                clickAgree();
                break;
            case R.id.register_tv_agree:
                startActivity(new Intent(this, CommonWebViewActivity.class)
                        .putExtra("title", "服务协议条款")
                        .putExtra("url", "https://www.app-server.example/api/html/serviceDeal"));
                break;
            case R.id.register_iv_set_pwd:
                changePswShow(edtSetPwd, ivSetPwd);
                break;
            case R.id.register_tv_verification_code:
                // The trimmed phone is stored before validation. The checks and getCode use the
                // untrimmed field text.
                comUserEntity.setPhone(edtPhone.getText().toString().trim());
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    showMessage("请输入手机号");
                } else if (!RegexUtils.isMobilePhoneNumber(edtPhone.getText().toString())) {
                    showMessage("请输入正确手机号");
                } else {
                    getCode();
                }
                break;
            case R.id.register_tv_complete:
                clickRegister();
                break;
        }
    }

    private void getCode() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-server.example/api/xym/user/xymApiUser/yanZhengCode");
        okhttp.putParams("phoneNumber", edtPhone.getText().toString());
        okhttp.putParams("sendType", "1");
        okhttp.putCallback(new MyGenericsCallback<VeCodeEntity>(this) {
            @Override
            public void onSuccess(VeCodeEntity response, int id) {
                super.onSuccess(response, id);
                // Countdown on the code button over 60000 ms in 1000 ms steps; it is started only
                // inside the success callback.
                CountDownTimerUtils mTimer = new CountDownTimerUtils(tvVerificationCode, 60000, 1000);
                mTimer.start();
                //获取成功
                token = response.getToken();
            }
        });
        okhttp.Execute();
    }

    private void initPhone() {
        comUserEntity.setAgree(true);
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                    // Empty text hides the clear button and any character shows it; for example,
                    // typing one digit into an empty field makes it visible.
                    phoneNum = editable.length();
                if (phoneNum > 0) {
                    imgDel.setVisibility(View.VISIBLE);
                } else {
                    imgDel.setVisibility(View.GONE);
                }
            }
        });
    }


    // 勾选或取消同意协议
    private void clickAgree() {
        // Toggles from comUserEntity's current flag. isAgree and the entity are written together,
        // and the icon follows the new state.
        if (comUserEntity.isAgree()) {
            isAgree = false;
            comUserEntity.setAgree(isAgree);
            ivAgree.setImageResource(R.mipmap.check_square_unselected);
        } else {
            isAgree = true;
            comUserEntity.setAgree(isAgree);
            ivAgree.setImageResource(R.mipmap.check_square_selected);
        }
    }

    //完成
    private void clickRegister() {
        comUserEntity.setPhone(edtPhone.getText().toString().trim());
        comUserEntity.setCode(edtVerificationCode.getText().toString().trim());
        comUserEntity.setPassword(edtSetPwd.getText().toString().trim());
        // Checks run in a fixed order and stop at the first failure, each with its own message.
        // The phone must be present and valid, and the code present and exactly 6 characters, so a
        // 5-character code is rejected. The password must be present and accepted by
        // RegexUtils.isPWD. The invitation code must be present when its row is visible, and the
        // agreement must be checked.
        if (TextUtils.isEmpty(comUserEntity.getPhone())) {
            showMessage("请输入手机号");
            return;
        } else if (!RegexUtils.isMobilePhoneNumber(comUserEntity.getPhone())) {
            showMessage("请输入正确手机号");
            return;
        } else if (TextUtils.isEmpty(comUserEntity.getCode())) {
            showMessage("请输入验证码");
            return;
        } else if (comUserEntity.getCode().length() != 6) {
            showMessage("验证码格式不正确");
            return;
        } else if (TextUtils.isEmpty(comUserEntity.getPassword())) {
            showMessage("请输入密码");
            return;
        } else if (!RegexUtils.isPWD(comUserEntity.getPassword())) {
            showMessage("设置为6-16位数字和字母组合");
            return;
        }  else if (registerLlYqm.getVisibility()==View.VISIBLE&&TextUtils.isEmpty(edtInvitationCode.getText().toString())) {
            showMessage("请输入邀请码");
            return;
        } else if (!comUserEntity.isAgree()) {
            showMessage("请阅读并同意" + tvAgree.getText().toString());
            return;
        }
        // Only the first valid submission starts a request; the flag stays false until a callback
        // later in the chain restores it.
        if (isClickLogin) {
            isClickLogin = false;
            progressDialog.show();
            register();
        }
    }

    private void register() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-server.example/api/xym/user/xymApiUser/register");
        okhttp.putParams("phoneNumber", comUserEntity.getPhone());
        // token may still be null here if no code request has succeeded on this screen.
        okhttp.putParams("token", token);
        okhttp.putParams("code", comUserEntity.getCode());
        // The invitation field text is sent even when its row is hidden.
        okhttp.putParams("invitNum", edtInvitationCode.getText().toString());
        okhttp.putParams("password", comUserEntity.getPassword());
        okhttp.putCallback(new MyGenericsCallback<LoginEntity>(this, false) {
            @Override
            public void onOther(JsonResult<LoginEntity> response, int id) {
                super.onOther(response, id);
                // A non-success result and a transport error both end the attempt here, hiding the
                // dialog and allowing another submission.
                progressDialog.dismiss();
                isClickLogin = true;
            }

            @Override
            public void onSuccess(LoginEntity response, int id) {
                super.onSuccess(response, id);
                // The dialog stays up on success; from here the alias step and the chat login are
                // responsible for resetting the dialog and flag.
                loginData = response;
                setAlias(response.getUserId());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                progressDialog.dismiss();
                isClickLogin = true;
            }
        });
        okhttp.Execute();
    }

    /**
     * Message code for alias requests, used both for the first attempt and for the delayed retry.
     */
    private static final int MSG_SET_ALIAS = 1001;

    private void setAlias(String userId) {
        // An empty or rejected user id ends the chain the same way a failed request does: message,
        // dialog dismissed, submission re-enabled.
        if (TextUtils.isEmpty(userId)) {
            showMessage("设置的别名为空");
            progressDialog.dismiss();
            isClickLogin = true;
            return;
        }
        if (!isValidTagAndAlias(userId)) {
            showMessage("无效的别名");
            progressDialog.dismiss();
            isClickLogin = true;
            return;
        }
        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, userId));
    }

    public static boolean isValidTagAndAlias(String s) {
        // Whole-string match of one or more characters drawn from the CJK ideograph range given,
        // ASCII letters, digits and the symbols _!@#$&*+=.| so "abc_12" passes, "user-1" fails on
        // the hyphen and an empty string fails the +. The pattern is compiled on every call.
        Pattern p = Pattern.compile("^[一-龥0-9a-zA-Z_!@#$&*+=.|]+$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 re-enables submission and continues to the chat login with the stored
            // registration response. Code 6002 queues the same alias again after 1000 * 60 ms,
            // leaving the dialog and flag unchanged. Any other code shows the code number and ends
            // the attempt.
            switch (code) {
                case 0:
                    isClickLogin = true;
                    hxLogin(loginData);
                    break;
                case 6002:
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    String logs = "设置别名失败：" + code;
                    showMessage(logs);
                    progressDialog.dismiss();
                    isClickLogin = true;
                    break;
            }
        }
    };

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs on the
     * main looper. It acts only on MSG_SET_ALIAS, whose obj carries the alias string.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // The alias is set with null tags, and the outcome arrives in mAliasCallback,
                    // which may queue this same message again.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };

    // 环信登录
    private void hxLogin(final LoginEntity data) {
        // Logs in with the account id from the registration response and a fixed password. Both
        // outcomes post their work through runOnUiThread because they touch the dialog and views.
        EMClient.getInstance().login(data.getHuanxinId(), "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                isClickLogin = true;
                RegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isClickLogin = true;
                        progressDialog.dismiss();
                        // Groups and conversations are loaded before leaving. Then the session is
                        // saved with an empty stored password and isLogin "1", the main screen is
                        // started, and the activity stack is cleared.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        SPUtils.savePreference(RegisterActivity.this, "phone", comUserEntity.getPhone());
                        SPUtils.savePreference(RegisterActivity.this, "pwd", "");
                        SPUtils.savePreference(RegisterActivity.this, "userId", data.getUserId());
                        SPUtils.savePreference(RegisterActivity.this, "hxaccount", data.getHuanxinId());
                        SPUtils.savePreference(RegisterActivity.this, "isLogin", "1");
                        goToActivity(MainActivity.class);
                        ScreenManagerUtils.getInstance().clearActivityStack();
                        showMessage("注册成功！");
                    }
                });
            }

            @Override
            public void onError(final int code, final String message) {
                RegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the chat library's message text as given and ends the attempt so
                        // the form can be submitted again.
                        showMessage(message);
                        isClickLogin = true;
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }


    // 设置显示明文和不显示明文
    public void changePswShow(EditText et, ImageView iv) {
        // Toggles on the raw input type 144. A field in that type switches to the text-password
        // type with the hidden icon, and a field in any other type switches to 144 with the shown
        // icon.
        if (et.getInputType() == 144) {
            iv.setImageResource(R.mipmap.sign_show_no);
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            iv.setImageResource(R.mipmap.sign_show);
            et.setInputType(144);
        }
    }

}
