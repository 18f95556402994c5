/*
 * Binds a phone number to the account, or replaces it, using a verification code. A code request
 * fetches a token and starts a 60-second countdown on the code button. A confirm tap validates the
 * phone and a six-character code, then sends either a change request (when the isChange extra is
 * set) or a bind request. A successful bind stores the login response, registers the user id as a
 * JPush alias through a Handler, and on alias success logs in to Hyphenate chat, saves session
 * preferences and opens MainActivity. A successful change logs out from the server and chat,
 * clears saved session data, the push alias and cookies, and returns to LoginActivity; the
 * progress dialog and isClickLogin are shared by all these asynchronous callbacks.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.ComUserEntity;
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.entity.LoginEntity;
import com.belvoro.xym.entity.VeCodeEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.CountDownTimerUtils;
import com.belvoro.xym.utils.LogUtils;
import com.belvoro.xym.utils.RegexUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.hyphenate.easeui.http.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.CookieJar;

public class BindPhoneActivity extends BaseActivity {
    @Bind(R.id.bind_edt_phone)
    EditText edtPhone;
    @Bind(R.id.bind_edt_verification_code)
    EditText edtVerificationCode;
    @Bind(R.id.bind_tv_verification_code)
    TextView tvVerificationCode;
    @Bind(R.id.bind_img_del)
    ImageView imgDel;
    @Bind(R.id.bind_tv_new)
    TextView bindTvNew;

    /**
     * Refilled from the inputs on each code or confirm tap; later callbacks, such as the one that
     * saves "phone", read whatever the latest tap stored.
     */
    private ComUserEntity comUserEntity = new ComUserEntity();
    /**
     * Gate for the bind path only: cleared once a bind request is sent so further confirm taps do
     * nothing, and set back to true by the bind failure paths and by the alias success branch; the
     * change path never reads it.
     */
    private boolean isClickLogin = true;
    private MyProgressDialog progressDialog;
    private boolean isChange;
    /**
     * Set from the verification-code response and sent with both the bind and the change request;
     * it stays empty if confirm is tapped before any code request has succeeded.
     */
    private String token = "";
    /**
     * Sent unchanged as the sendType parameter of every code request.
     */
    private String sendType = "3";
    /**
     * Length of the phone input after the latest edit; it only decides whether the clear icon is
     * visible.
     */
    private int phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        setIvBack();
        initView();
        setTvTitle("绑定手机号");
        // Defaults to false when the launching intent lacks the extra; when true, confirm sends
        // the change request and the link to BindNewPhoneActivity is hidden.
        isChange = getIntent().getBooleanExtra("isChange", false);
        if (isChange) {
            bindTvNew.setVisibility(View.GONE);
        }
    }

    private void initView() {
        progressDialog = new MyProgressDialog(this);
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field holds at least one character;
                // setText("") from the clear tap also fires this, so the icon hides itself.
                phoneNum = s.length();
                if (phoneNum > 0) {
                    imgDel.setVisibility(View.VISIBLE);
                } else {
                    imgDel.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.bind_tv_verification_code, R.id.bind_tv_confirm, R.id.bind_img_del, R.id.bind_tv_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_tv_verification_code:
                comUserEntity.setPhone(edtPhone.getText().toString().trim());
                // getCode runs only after the text is non-empty and passes
                // RegexUtils.isMobilePhoneNumber.
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    showMessage("请输入手机号");
                } else if (!RegexUtils.isMobilePhoneNumber(edtPhone.getText().toString())) {
                    showMessage("请输入正确手机号");
                } else {
                    getCode();
                }
                break;
            case R.id.bind_tv_confirm:
                comUserEntity.setPhone(edtPhone.getText().toString().trim());
                comUserEntity.setCode(edtVerificationCode.getText().toString().trim());
                // Checks run in order and stop at the first failure: empty phone, bad phone
                // format, empty code, then a code length other than six (for example "12345",
                // length 5, fails here).
                if (TextUtils.isEmpty(comUserEntity.getPhone())) {
                    showMessage("请输入手机号");
                } else if (!RegexUtils.isMobilePhoneNumber(comUserEntity.getPhone())) {
                    showMessage("请输入正确手机号");
                } else if (TextUtils.isEmpty(comUserEntity.getCode())) {
                    showMessage("请输入验证码");
                } else if (comUserEntity.getCode().length() != 6) {
                    showMessage("验证码格式不正确");
                } else if (isChange) {
                    progressDialog.show();
                    okhttpModifyPhoneNumber();
                } else if (isClickLogin) {
                    progressDialog.show();
                    bindPhone();
                    isClickLogin = false;
                }
                break;
            case R.id.bind_img_del:
                edtPhone.setText("");
                break;
            case R.id.bind_tv_new:
                // Forwards the serializable "data" extra this screen was launched with, unchanged.
                startActivity(new Intent(this, BindNewPhoneActivity.class)
                        .putExtra("data", getIntent().getSerializableExtra("data")));
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // On success the countdown starts and the returned token is kept for the later bind or
        // change request; failures are left to MyGenericsCallback's own handlers.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.api-host.example/api/xym/user/xymApiUser/yanZhengCode");
        okhttp.putParams("phoneNumber", edtPhone.getText().toString());
        okhttp.putParams("sendType", sendType);
        okhttp.putCallback(new MyGenericsCallback<VeCodeEntity>(this) {
            @Override
            public void onSuccess(VeCodeEntity response, int id) {
                super.onSuccess(response, id);
                sendCode();
                token = response.getToken();
            }
        });
        okhttp.Execute();
    }

    /**
     * 绑定手机号，确定
     */
    private void bindPhone() {
        CommonOkhttp okhttp = new CommonOkhttp();
        // Sends the phone, code and token saved earlier, with fixed bindtype and type values, and
        // expects a LoginEntity back.
        okhttp.putUrl("https://www.api-host.example/api/xym/user/xymApiUser/authc/bindPhone");
        okhttp.putParams("bindtype", "1");
        okhttp.putParams("type", "0");
        okhttp.putParams("phoneNumber", comUserEntity.getPhone());
        okhttp.putParams("token", token);
        okhttp.putParams("code", comUserEntity.getCode());
        okhttp.putCallback(new MyGenericsCallback<LoginEntity>(this, false) {
            @Override
            public void onSuccess(LoginEntity response, int id) {
                super.onSuccess(response, id);
                // Kept in a field because chat login happens later, inside the alias callback,
                // which only receives the code, alias and tags.
                loginData = response;
                setAlias(response.getUserId());
            }

            @Override
            public void onOther(JsonResult<LoginEntity> response, int id) {
                progressDialog.dismiss();
                isClickLogin = true;
                // Result code 103 opens BindNewPhoneActivity with the typed phone and the launch
                // data; any other non-success result goes to the base class's handling.
                if (response.getCode() == 103) {
                    showMessage("该手机号没有注册过班蝶！");
                    startActivity(new Intent(BindPhoneActivity.this, BindNewPhoneActivity.class)
                            .putExtra("data", getIntent().getSerializableExtra("data"))
                            .putExtra("phone", comUserEntity.getPhone()));
                } else {
                    super.onOther(response, id);
                }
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

    //*****************环信登录***********************//
    private LoginEntity loginData;
    /**
     * The what value for alias messages; the handler ignores any other value.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // A result of 0 moves on to chat login with the stored loginData. A result of 6002
            // posts the same alias again after 1000*60 = 60000 ms and keeps the dialog showing.
            // Any other code is shown to the user and confirm is re-enabled.
            switch (code) {
                case 0:
                    isClickLogin = true;
                    hxLogin(loginData);
                    break;
                case 6002:
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    showMessage("设置别名失败：" + code);
                    progressDialog.dismiss();
                    isClickLogin = true;
                    break;
            }
        }
    };
    /**
     * The first alias attempt and the delayed retry both go through this Handler. It is created
     * with the activity and holds the calling thread's looper, so setAliasAndTags runs on that
     * thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };

    /**
     * Rejects empty and invalid aliases before any push call and ends the bind attempt; for
     * example, a user id "u-12" fails because '-' is outside the allowed characters.
     */
    private void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            showMessage("设置的别名为空");
            progressDialog.dismiss();
            isClickLogin = true;
            return;
        }
        if (!isValidTagAndAlias(alias)) {
            showMessage("无效的别名");
            progressDialog.dismiss();
            isClickLogin = true;
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * Matches the whole string against one or more characters drawn from the CJK ideograph range 一
     * to 龥, ASCII digits and letters, and _!@#$&*+=.| ; the pattern is recompiled on every call.
     */
    public static boolean isValidTagAndAlias(String s) {
        Pattern p = Pattern.compile("^[一-龥0-9a-zA-Z_!@#$&*+=.|]+$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    /**
     * Logs in to chat with the returned chat id. On success it loads groups and conversations,
     * saves phone, an empty pwd, userId, hxaccount and isLogin "1", opens MainActivity and clears
     * the activity stack. An empty chat id or a login error only shows a message and re-enables
     * confirm.
     */
    private void hxLogin(final LoginEntity data) {
        //登录环信账号
        if (!TextUtils.isEmpty(data.getHuanxinId())) {
            EMClient.getInstance().login(data.getHuanxinId(), "HX_PASSWORD_PLACEHOLDER", new EMCallBack() {
                @Override
                public void onSuccess() {
                    // EMCallBack methods may run off the main thread, so dialog, preference and
                    // navigation work is posted with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            isClickLogin = true;
                            progressDialog.dismiss();
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            SPUtils.savePreference(BindPhoneActivity.this, "phone", comUserEntity.getPhone());
                            SPUtils.savePreference(BindPhoneActivity.this, "pwd", "");
                            SPUtils.savePreference(BindPhoneActivity.this, "userId", data.getUserId());
                            SPUtils.savePreference(BindPhoneActivity.this, "hxaccount", data.getHuanxinId());
                            SPUtils.savePreference(BindPhoneActivity.this, "isLogin", "1");
                            goToActivity(MainActivity.class);
                            ScreenManagerUtils.getInstance().clearActivityStack();
                            showMessage("登录成功！");
                        }
                    });
                }

                @Override
                public void onError(int i, final String s) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            LogUtils.logE("错误原因===", s);
                            showMessage("环信账户不存在或错误");
                            isClickLogin = true;
                            progressDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onProgress(int i, String s) {
                }
            });
        } else {
            showMessage("环信账户为空！");
            isClickLogin = true;
            progressDialog.dismiss();
        }
    }
    //****************环信登录结束*********************//

    /**
     * 修改手机号
     */
    private void okhttpModifyPhoneNumber() {
        // Sends the new phone with the saved token and code. Success is reported through
        // onSuccessMessage and goes straight to logout, leaving the dialog up until logout ends;
        // errors only dismiss the dialog.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.api-host.example/api/xym/user/xymApiUser/authc/modifyPhoneNumber");
        okhttp.putParams("newPhoneNumber", comUserEntity.getPhone());
        okhttp.putParams("token", token);
        okhttp.putParams("code", comUserEntity.getCode());
        okhttp.putCallback(new MyGenericsCallback<LoginEntity>(this) {
            @Override
            public void onSuccessMessage(int code, String response, int id) {
                super.onSuccessMessage(code, response, id);
                exitLogon();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                progressDialog.dismiss();
            }

            @Override
            public void onOther(JsonResult<LoginEntity> response, int id) {
                super.onOther(response, id);
                progressDialog.dismiss();
            }
        });
        okhttp.Execute();
    }

    /**
     * 退出登录
     */
    public void exitLogon() {
        // Server logout comes first, and chat logout follows only on success; both failure
        // handlers dismiss the dialog left open by the change request, so the user stays on this
        // screen.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.api-host.example/api/xym/user/xymApiUser/exitLogon");
        okhttp.putCallback(new MyGenericsCallback<EmptyEntity>(this, false) {
            @Override
            public void onSuccess(EmptyEntity response, int id) {
                super.onSuccess(response, id);
                hxLogout();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                progressDialog.dismiss();
            }

            @Override
            public void onOther(JsonResult<EmptyEntity> response, int id) {
                super.onOther(response, id);
                progressDialog.dismiss();
            }
        });
        okhttp.Execute();
    }

    //*****************环信退出登录***********************//

    private void hxLogout() {
        // Both branches do the same local cleanup: they remove userId, hxaccount, pwd and myhead
        // (but not phone), set isLogin to "0", clear the push alias by setting an empty one, clear
        // persisted cookies and open LoginActivity with isLogout. With a prior chat login this
        // happens only after chat logout succeeds; a chat logout error leaves preferences
        // untouched.
        if (EMClient.getInstance().isLoggedInBefore()) {
            EMClient.getInstance().logout(EMClient.getInstance().isConnected(), new EMCallBack() {

                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            SPUtils.removePreference(BindPhoneActivity.this, "userId");
                            SPUtils.removePreference(BindPhoneActivity.this, "hxaccount");
                            SPUtils.removePreference(BindPhoneActivity.this, "pwd");
                            SPUtils.removePreference(BindPhoneActivity.this, "myhead");
                            SPUtils.savePreference(BindPhoneActivity.this, "isLogin", "0");

                            //解除别名绑定
                            JPushInterface.setAliasAndTags(getApplicationContext(), "", null, new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s, Set<String> set) {
                                    //解绑
                                }
                            });

                            //清空Cookie
                            CookieJar cookieJar = OkHttpUtils.getInstance().getOkHttpClient().cookieJar();
                            // Only a PersistentCookieJar is cleared; any other cookie jar keeps
                            // its cookies.
                            if (cookieJar instanceof PersistentCookieJar) {
                                ((PersistentCookieJar) cookieJar).clear();
                            }

                            ToastUtils.getInstance(BindPhoneActivity.this).showMessage("手机号修改成功，请重新登录！");
                            Intent intent = new Intent(BindPhoneActivity.this, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("isLogout", true);
                            startActivity(intent);
                            ScreenManagerUtils.getInstance().clearActivityStack();
                        }
                    });
                }

                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onError(int code, final String error) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            Log.d("main", "环信退出登录失败！");
                            ToastUtils.getInstance(BindPhoneActivity.this).showMessage("环信退出登录失败:" + error);
                        }
                    });
                }
            });
        } else {
            // With no prior chat login there is nothing to log out of, so cleanup runs at once on
            // the calling thread.
            progressDialog.dismiss();
            //清空控制判断SP数据
            SPUtils.removePreference(BindPhoneActivity.this, "userId");
            SPUtils.removePreference(BindPhoneActivity.this, "hxaccount");
            SPUtils.removePreference(BindPhoneActivity.this, "pwd");
            SPUtils.removePreference(BindPhoneActivity.this, "myhead");
            SPUtils.savePreference(BindPhoneActivity.this, "isLogin", "0");

            //解除别名绑定
            JPushInterface.setAliasAndTags(getApplicationContext(), "", null, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    //解绑
                }
            });

            //清空Cookie
            CookieJar cookieJar = OkHttpUtils.getInstance().getOkHttpClient().cookieJar();
            if (cookieJar instanceof PersistentCookieJar) {
                ((PersistentCookieJar) cookieJar).clear();
            }

            ToastUtils.getInstance(BindPhoneActivity.this).showMessage("手机号修改成功，请重新登录！");
            Intent intent = new Intent(BindPhoneActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("isLogout", true);
            startActivity(intent);
            ScreenManagerUtils.getInstance().clearActivityStack();
        }
    }
    //****************环信退出登录结束*********************//

    /**
     * 60秒倒计时
     */
    private void sendCode() {
        // Counts down 60000 ms in 1000 ms steps on the code button, which is 60 ticks; each
        // successful code request creates and starts a new timer.
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(tvVerificationCode, 60000, 1000);
        timerUtils.start();
    }
}
