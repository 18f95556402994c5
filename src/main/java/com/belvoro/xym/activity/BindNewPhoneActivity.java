/*
 * Screen where a user who arrived with a ThirdUserEntity binds a phone number, sets a password
 * and, when enabled, enters an invitation code. At startup a settings request decides whether the
 * invitation row is shown. The code button validates the phone and requests an SMS code, and keeps
 * the returned token for the bind call. The complete button runs the form checks, then bindPhone.
 * On success, setAlias queues a JPush alias set through mHandler, and mAliasCallback then calls
 * hxLogin, which saves the session and opens MainActivity. Along this chain, progressDialog stays
 * open and isClickLogin stays false; each failure branch dismisses the dialog and sets the flag
 * back to true.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.belvoro.xym.entity.LoginEntity;
import com.belvoro.xym.entity.SyssetingEntity;
import com.belvoro.xym.entity.ThirdUserEntity;
import com.belvoro.xym.entity.VeCodeEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.CountDownTimerUtils;
import com.belvoro.xym.utils.LogUtils;
import com.belvoro.xym.utils.RegexUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.hyphenate.easeui.http.MyProgressDialog;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class BindNewPhoneActivity extends BaseActivity {

    @Bind(R.id.bind_new_tv_account)
    TextView bindNewTvAccount;
    @Bind(R.id.bind_new_edt_phone)
    EditText edtPhone;
    @Bind(R.id.bind_new_edt_verification_code)
    EditText edtVerificationCode;
    @Bind(R.id.bind_new_tv_verification_code)
    TextView bindNewTvVerificationCode;
    @Bind(R.id.bind_new_edt_set_pwd)
    EditText edtSetPwd;
    @Bind(R.id.bind_new_iv_set_pwd)
    ImageView bindNewIvSetPwd;
    @Bind(R.id.bind_new_edt_confirm_pwd)
    EditText edtConfirmPwd;
    @Bind(R.id.bind_new_edt_invitation_code)
    EditText edtInvitationCode;
    @Bind(R.id.bind_new_ll_yaoqing)
    LinearLayout bind_new_ll_yaoqing;
    /**
     * Read from the "data" extra and used here only to show its nickname.
     */
    private ThirdUserEntity mEntity;
    /**
     * Filled in by a successful getCode and sent with bindPhone; it stays null if no code was
     * requested on this screen.
     */
    private String token;
    /**
     * Holds the bind response, because the JPush callback receives only a code, an alias and tags,
     * yet hxLogin needs the chat account.
     */
    private LoginEntity loginData;
    private MyProgressDialog progressDialog;
    /**
     * Guards against double submission: it is false from the start of a bind until some later step
     * in the chain sets it back.
     */
    private boolean isClickLogin = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_bind_new_phone);
        ButterKnife.bind(this);
        setTvTitle("绑定手机号");
        setIvBack();
        progressDialog = new MyProgressDialog(this);
        // The settings request runs asynchronously. Until it answers, the invitation row keeps its
        // layout visibility, and the check at submit time reads whatever visibility is current.
        xymSystemSetting();
        // The extra must be present, because its nickname is read a few lines below.
        mEntity = (ThirdUserEntity) getIntent().getSerializableExtra("data");
        String phone = getIntent().getStringExtra("phone");
        edtPhone.setText(phone);
        bindNewTvAccount.setText(mEntity.getNickName());
    }

    private void xymSystemSetting() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://api.app.example/api/xym/xymsyssetting/xymSystemSetting");
        okhttp.putParams("type", "1");
        okhttp.putCallback(new MyGenericsCallback<SyssetingEntity>(this) {

            @Override
            public void onSuccess(SyssetingEntity response, int id) {
                super.onSuccess(response, id);
                // Only the first element of data decides. "0" hides the invitation row, and any
                // other value shows it.
                if (response.getData().get(0).getIsOn().equals("0")) {
                    bind_new_ll_yaoqing.setVisibility(View.GONE);
                } else {
                    bind_new_ll_yaoqing.setVisibility(View.VISIBLE);
                }
            }

        });
        okhttp.Execute();
    }

    @OnClick({R.id.bind_new_tv_already, R.id.bind_new_tv_complete, R.id.bind_new_tv_verification_code})
    public void onViewClicked(View viKew) {
        switch (viKew.getId()) {
            case R.id.bind_new_tv_already:
                goToActivity(BindPhoneActivity.class);
                break;
            case R.id.bind_new_tv_complete:

                // The checks run top to bottom, and the first one that fails shows its message and
                // returns. For example, a code of "12345" passes the empty check but stops at the
                // six-character length check.
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                } else if (!RegexUtils.isMobilePhoneNumber(edtPhone.getText().toString())) {
                    showMessage("请输入正确手机号");
                    return;
                } else if (TextUtils.isEmpty(edtVerificationCode.getText().toString())) {
                    showMessage("请输入验证码");
                    return;
                }
                else if (edtVerificationCode.getText().toString().length()!=6) {
                    showMessage("验证码格式不正确");
                    return;
                }
                else if (TextUtils.isEmpty(edtSetPwd.getText().toString())) {
                    showMessage("请输入密码");
                    return;
                } else if (!RegexUtils.isPWD(edtSetPwd.getText().toString())) {
                    showMessage("设置为6-16位数字和字母组合");
                    return;
                } else if (TextUtils.isEmpty(edtConfirmPwd.getText().toString())) {
                    showMessage("请输入确认密码");
                    return;
                } else if (!RegexUtils.isPWD(edtConfirmPwd.getText().toString())) {
                    showMessage("设置为6-16位数字和字母组合");
                    return;
                }
                else if (!TextUtils.equals(edtSetPwd.getText().toString(),edtConfirmPwd.getText().toString())) {
                    showMessage("两次密码不一致");
                    return;
                }
                else if (bind_new_ll_yaoqing.getVisibility() == View.VISIBLE&&TextUtils.isEmpty(edtInvitationCode.getText().toString())) {
                    showMessage("请输入邀请码");
                    return;
                }else {//提交绑定
                    // The flag is cleared once the request has been started, so further taps do
                    // nothing until the chain ends.
                    if (isClickLogin) {
                        progressDialog.show();
                        bindPhone();
                        isClickLogin=false;
                    }

                }
                break;
            case R.id.bind_new_tv_verification_code:
                // Requesting a code needs only a valid phone number; the other fields are not
                // checked.
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                } else if (!RegexUtils.isMobilePhoneNumber(edtPhone.getText().toString())) {
                    showMessage("请输入正确手机号");
                    return;
                } else {//获取验证码
                    getCode();
                }
                break;
        }
    }


    private void getCode() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://api.app.example/api/xym/user/xymApiUser/yanZhengCode");
        okhttp.putParams("phoneNumber", edtPhone.getText().toString());
        okhttp.putParams("sendType", "3");
        okhttp.putCallback(new MyGenericsCallback<VeCodeEntity>(this) {

            @Override
            public void onSuccess(VeCodeEntity response, int id) {
                super.onSuccess(response, id);
                // The countdown runs for 60000 ms in 1000 ms ticks, which is 60 one-second steps
                // on the code button.
                new CountDownTimerUtils(bindNewTvVerificationCode, 60000L, 1000L).start();//开始倒计时
                token = response.getToken();
            }

        });
        okhttp.Execute();
    }

    //绑定手机号
    private void bindPhone() {
        // bindtype and type are always "0" here. On success the dialog stays open and control
        // passes to setAlias, while onOther and onError end the attempt.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://api.app.example/api/xym/user/xymApiUser/authc/bindPhone");
        okhttp.putParams("bindtype", "0");
        okhttp.putParams("type", "0");
        okhttp.putParams("phoneNumber", edtPhone.getText().toString());
        okhttp.putParams("code", edtVerificationCode.getText().toString());
        // This is null if the user typed a code without first requesting one on this screen.
        okhttp.putParams("token", token);
        okhttp.putParams("password", edtSetPwd.getText().toString());
        okhttp.putParams("repassword", edtConfirmPwd.getText().toString());
        okhttp.putParams("num", edtInvitationCode.getText().toString());
        okhttp.putCallback(new MyGenericsCallback<LoginEntity>(this) {

            @Override
            public void onSuccess(LoginEntity response, int id) {
                super.onSuccess(response, id);
                loginData = response;
                setAlias(response.getUserId());
            }

            @Override
            public void onOther(JsonResult<LoginEntity> response, int id) {
                super.onOther(response, id);
                progressDialog.dismiss();
                isClickLogin=true;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                progressDialog.dismiss();
                isClickLogin=true;
            }
        });
        okhttp.Execute();
    }

    /**
     * The bound user id becomes the push alias. An empty id, or one that fails isValidTagAndAlias,
     * ends the attempt instead of posting to mHandler.
     */
    private void setAlias(String userId) {
        String alias = userId;
        if (TextUtils.isEmpty(alias)) {
            showMessage("设置的别名为空");
            progressDialog.dismiss();
            isClickLogin = true;
            return;
        }
        if (isValidTagAndAlias(alias)) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        } else {
            showMessage("无效的别名");
            progressDialog.dismiss();
            isClickLogin = true;
        }
    }

    private static final int MSG_SET_ALIAS = 1001;

    /**
     * 校验Tag Alias 只能是数字、英文字母、中文和_!@#$&*+=.|
     */
    public static boolean isValidTagAndAlias(String s) {
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    /**
     * Routing the JPush call through a Handler lets a retry be scheduled later with
     * sendMessageDelayed. The no-argument constructor binds to the looper of the thread that
     * constructs the activity.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Null is passed for tags, so only the alias is supplied.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:

            }
        }
    };


    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Result 0 moves on to hxLogin with the saved bind response. Any code without its own
            // case ends the attempt and shows that code.
            switch (code) {
                case 0:
                    isClickLogin=true;
                    hxLogin(loginData);
                    break;
                case 6002:
                    // The same alias is reposted after 1000 * 60 = 60000 ms, and the dialog stays
                    // open and isClickLogin stays false while it waits.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);//Timeout
                    break;
                default:
                    showMessage("设置别名失败：" + code);
                    progressDialog.dismiss();
                    isClickLogin = true;
                    return;
            }
        }
    };

    //登录环信
    private void hxLogin(final LoginEntity data) {

        // An empty chat account ends the attempt without calling the chat client.
        if (!TextUtils.isEmpty(data.getHuanxinId())) {
            EMClient.getInstance().login(data.getHuanxinId(), "HX_PASSWORD_PLACEHOLDER", new EMCallBack() {
                @Override
                public void onSuccess() {
                    // The chat client's callbacks are moved to the UI thread because they touch
                    // views, the dialog and navigation.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isClickLogin=true;
                            progressDialog.dismiss();
                            // Groups and conversations are loaded into the chat client before the
                            // main screen opens.
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            //保存用户信息
                            SPUtils.savePreference(BindNewPhoneActivity.this, "phone", edtPhone.getText().toString());
                            // The password is saved as an empty string, while the phone, user id,
                            // chat account and login flag "1" come from this bind.
                            SPUtils.savePreference(BindNewPhoneActivity.this, "pwd", "");
                            SPUtils.savePreference(BindNewPhoneActivity.this, "userId", data.getUserId());
                            SPUtils.savePreference(BindNewPhoneActivity.this, "hxaccount", data.getHuanxinId());
                            SPUtils.savePreference(BindNewPhoneActivity.this, "isLogin", "1");
                            goToActivity(MainActivity.class);
                            // MainActivity is started first, and only then is the activity stack
                            // kept by ScreenManagerUtils cleared.
                            ScreenManagerUtils.getInstance().clearActivityStack();
                            showMessage("登录成功！");
                        }
                    });
                }

                @Override
                public void onError(int i, final String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The chat client's error text goes only to the log; the user sees a
                            // fixed message.
                            LogUtils.logE("错误原因===", s);
                            showMessage("环信账户不存在或错误");
                            isClickLogin=true;
                            progressDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        } else {//环信为空
            showMessage("环信账户为空！");
            isClickLogin=true;
            progressDialog.dismiss();
        }
    }
}
