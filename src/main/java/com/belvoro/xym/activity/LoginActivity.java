/*
 * Signs a user in, either by phone and password or through WeChat or QQ authorization via
 * UMShareAPI. A phone login posts the credentials with CommonOkhttp. On success the phone number
 * is saved, then setAlias registers the user id as the JPush alias. Only after that succeeds does
 * hxLogin sign in to the EMClient chat service, save the session keys in SPUtils, open
 * MainActivity and clear the activity stack. A third-party login posts the platform's uid and name
 * and passes the returned ThirdUserEntity to BindPhoneActivity. The isLogout extra decides whether
 * leaving this screen reopens MainActivity.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.LoginEntity;
import com.belvoro.xym.entity.ThirdUserEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.HttpUrl;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * 登录: phone and password, or a third-party account that is then bound to a phone.
 * After a login the session is kept as RegisterActivity keeps it.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText edtPhone;
    private EditText edtPwd;
    /** Set by the screens that logged the user out: going back leads to MainActivity. */
    private boolean isLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_login);
        setIvBack();
        setTvTitle("登录");
        // A missing extra reads as false, so an ordinary launch only closes on back.
        isLogout = getIntent().getBooleanExtra("isLogout", false);
        edtPhone = findViewById(R.id.login_edt_phone);
        edtPwd = findViewById(R.id.login_edt_pwd);
        // Prefills the number that the last successful phone login saved under "phone".
        edtPhone.setText(SPUtils.getPreference(this, "phone"));
        findViewById(R.id.login_tv_login).setOnClickListener(this);
        findViewById(R.id.login_tv_register).setOnClickListener(this);
        findViewById(R.id.login_tv_forget).setOnClickListener(this);
        findViewById(R.id.login_tv_wx).setOnClickListener(this);
        findViewById(R.id.login_tv_qq).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each view registered in onCreate has its own case, and any other id does nothing.
        switch (v.getId()) {
            case R.id.login_tv_login:
                login();
                break;
            case R.id.login_tv_register:
                goToActivity(RegisterActivity.class);
                break;
            case R.id.login_tv_forget:
                goToActivity(ForgetPwdActivity.class);
                break;
            case R.id.login_tv_wx:
                thirdLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.login_tv_qq:
                thirdLogin(SHARE_MEDIA.QQ);
                break;
        }
    }

    @Override
    public void finishActivity() {
        // With isLogout, MainActivity is started first and then this screen is finished; without
        // it, the screen only finishes.
        if (isLogout) {
            goToActivity(MainActivity.class);
        }
        super.finishActivity();
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishActivity, so the isLogout rule and the ScreenManagerUtils
        // removal both apply instead of the default finish.
        finishActivity();
    }

    private void login() {
        // Both fields are trimmed, so input made only of spaces counts as empty and is rejected
        // before any request is sent.
        final String phone = edtPhone.getText().toString().trim();
        final String pwd = edtPwd.getText().toString().trim();
        // The phone is checked first, so one tap shows at most one message.
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            showMessage("请输入密码");
            return;
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.login);
        okhttp.putParams("phoneNumber", phone);
        okhttp.putParams("password", pwd);
        // This override handles only success; any other outcome is left to MyGenericsCallback's
        // own handling.
        okhttp.putCallback(new MyGenericsCallback<LoginEntity>(this) {
            @Override
            public void onSuccess(LoginEntity data, int id) {
                // The phone is saved before the alias and chat steps finish, so it is prefilled
                // next time even if those steps fail.
                SPUtils.savePreference(LoginActivity.this, "phone", phone);
                SPUtils.savePreference(LoginActivity.this, "pwd", "");
                // The session is not marked as logged in yet; isLogin is written only inside
                // hxLogin's success path.
                setAlias(data);
            }
        });
        okhttp.Execute();
    }

    // 极光别名, then the chat login; 6002 (timeout) is retried after a minute
    private void setAlias(final LoginEntity data) {
        // The server's user id is the alias and no tags are set; code 0 moves on to the chat
        // login.
        JPushInterface.setAliasAndTags(getApplicationContext(), data.getUserId(), null, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                if (code == 0) {
                    hxLogin(data);
                } else if (code == 6002) {
                    // Waits 1000 * 60 = 60000 ms, one minute, and then calls setAlias again with
                    // the same data. There is no counter, so this repeats for as long as 6002
                    // keeps coming back.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setAlias(data);
                        }
                    }, 1000 * 60);
                } else {
                    // Any other code ends the flow here: the user stays on this screen and no
                    // session keys are saved.
                    showMessage("设置别名失败：" + code);
                }
            }
        });
    }

    // 环信登录
    private void hxLogin(final LoginEntity data) {
        // The EMCallBack methods hand their work to runOnUiThread before touching preferences,
        // activities or toasts.
        EMClient.getInstance().login(data.getHuanxinId(), "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EMClient.getInstance().chatManager().loadAllConversations();
                        // These three keys, together with "phone", make up the saved session;
                        // isLogin "1" marks a logged-in user.
                        SPUtils.savePreference(LoginActivity.this, "userId", data.getUserId());
                        SPUtils.savePreference(LoginActivity.this, "hxaccount", data.getHuanxinId());
                        SPUtils.savePreference(LoginActivity.this, "isLogin", "1");
                        goToActivity(MainActivity.class);
                        ScreenManagerUtils.getInstance().clearActivityStack();
                        showMessage("登录成功！");
                    }
                });
            }

            @Override
            public void onError(int code, final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The phone and the JPush alias are already set at this point, but isLogin
                        // is not, so the user is still logged out.
                        showMessage(message);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    // 第三方登录: a new third-party user binds a phone first (BindPhoneActivity)
    private void thirdLogin(SHARE_MEDIA platform) {
        // Asks the platform for authorization and profile data; the returned map supplies "uid"
        // and "name" for the server call.
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
                CommonOkhttp okhttp = new CommonOkhttp();
                okhttp.putUrl(HttpUrl.thirdPartyLogin);
                okhttp.putParams("openId", map.get("uid"));
                okhttp.putParams("nickName", map.get("name"));
                // QQ sends "2" and every other platform sends "1"; only WEIXIN and QQ reach this
                // method.
                okhttp.putParams("type", platform == SHARE_MEDIA.QQ ? "2" : "1");
                okhttp.putCallback(new MyGenericsCallback<ThirdUserEntity>(LoginActivity.this) {
                    @Override
                    public void onSuccess(ThirdUserEntity user, int id) {
                        // No session is saved here; BindPhoneActivity receives the server's user
                        // under the extra "data".
                        startActivity(new Intent(LoginActivity.this, BindPhoneActivity.class).putExtra("data", user));
                    }
                });
                okhttp.Execute();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // If the throwable has no message, string concatenation shows "null" after the
                // colon.
                showMessage("授权失败：" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                showMessage("授权取消");
            }
        });
    }
}
