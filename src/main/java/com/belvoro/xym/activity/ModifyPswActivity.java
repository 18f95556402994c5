/*
 * Lets the user change their password, then logs them out fully. onClick checks the three inputs
 * and calls modifyPassword. When the server reports success, modifyPassword calls exitLogon for a
 * server logout. That call's success runs hxLogout, which logs out of the chat client and then
 * calls clearLoginAndOpenLogin. That last step wipes the stored login and opens the login screen.
 * progressDialog is shared along this chain: exitLogon shows it, and each branch that ends the
 * chain dismisses it.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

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
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.RegexUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.hyphenate.easeui.http.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Set;

import okhttp3.Call;
import okhttp3.CookieJar;

/**
 * Description :修改密码
 */
public class ModifyPswActivity extends BaseActivity {


    @Bind(R.id.modify_psw_et_old)
    EditText etOld;
    @Bind(R.id.modify_psw_et_new)
    EditText etNew;
    @Bind(R.id.modify_psw_et_again)
    EditText etAgain;
    /**
     * Created once in onCreate, so exitLogon must not run before onCreate.
     */
    private MyProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_modify_psw);
        // Must follow setBaseContentView, because the views are looked up in the layout just set;
        // until then etOld, etNew and etAgain are null.
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("修改密码");
        getRlTitle().setBackgroundResource(R.color.white);

        progressDialog = new MyProgressDialog(this);

    }

    @OnClick(R.id.modify_psw_tv_confirm)
    public void onClick() {
        // Checks run in a fixed order and only the first failure is shown. For example, old
        // "abc123" with new and repeat both "abc123" passes the empty, format and match checks,
        // then stops at the same-as-old check.
        if (TextUtils.isEmpty(etOld.getText())) {
            showMessage("请输入原密码");
        } else if (TextUtils.isEmpty(etNew.getText())) {
            showMessage("请输入新密码");
        } else if (TextUtils.isEmpty(etAgain.getText())) {
            showMessage("请再次确认密码");
        } else if (!RegexUtils.isPWD(etNew.getText().toString())) {
            showMessage(getString(R.string.msg_password_format));
        } else if (!etNew.getText().toString().equals(etAgain.getText().toString())) {
            showMessage("两次输入的密码不一致");
        } else if (etOld.getText().toString().equals(etNew.getText().toString())) {
            showMessage("新密码不可以和原密码相同");
        } else {
            modifyPassword();
        }
    }

    private void modifyPassword() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://api.example/api/xym/user/xymApiUser/modifyPassword");
        // All three entries are sent, including the repeat, even though they were already compared
        // locally.
        commonOkhttp.putParams("password", etOld.getText().toString());
        commonOkhttp.putParams("newPassword", etNew.getText().toString());
        commonOkhttp.putParams("rePassword", etAgain.getText().toString());
        // Only onSuccessMessage is overridden here, so the logout chain starts only on server
        // success; every other outcome is handled by MyGenericsCallback's own behaviour.
        commonOkhttp.putCallback(new MyGenericsCallback<JsonResult>(this) {
            @Override
            public void onSuccessMessage(int id, String message, int type) {
                super.onSuccessMessage(id, message, type);
                showMessage(message);
                exitLogon();
            }
        });
        commonOkhttp.Execute();
    }

    public void exitLogon() {
        // Shown before the request and left up until the chain ends in onError, onOther or one of
        // hxLogout's branches.
        progressDialog.show();
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://api.example/api/xym/user/xymApiUser/exitLogon");
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyEntity>(this, false) {
            @Override
            public void onSuccess(EmptyEntity response, int id) {
                super.onSuccess(response, id);
                // The dialog is not dismissed here; hxLogout dismisses it once the chat logout
                // finishes.
                hxLogout();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // After a failed server logout the local login data is kept and the user stays on
                // this screen, already holding the new password.
                progressDialog.dismiss();
            }

            @Override
            public void onOther(JsonResult<EmptyEntity> jsonResult, int id) {
                super.onOther(jsonResult, id);
                progressDialog.dismiss();
            }
        });
        commonOkhttp.Execute();
    }


    /**
     * 环信退出
     */
    private void hxLogout() {
        // If the chat client never logged in, local data is cleared at once without calling
        // logout. Otherwise clearing waits for logout to succeed.
        if (!EMClient.getInstance().isLoggedInBefore()) {
            progressDialog.dismiss();
            ToastUtils.getInstance(this).showMessage("退出登录成功");
            clearLoginAndOpenLogin(false);
        } else {
            // Passes whether the client is connected right now as logout's first flag; the reply
            // comes back through the callback below.
            EMClient.getInstance().logout(EMClient.getInstance().isConnected(), new EMCallBack() {
                @Override
                public void onSuccess() {//登出成功
                    // Wrapped in runOnUiThread so the dialog, toast and activity start run on the
                    // main thread, whichever thread the callback arrives on.
                    ModifyPswActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Log.d("main", "环信退出登录成功！");
                            ToastUtils.getInstance(ModifyPswActivity.this).showMessage("退出登录成功");
                            clearLoginAndOpenLogin(true);
                        }
                    });

                }

                @Override
                public void onError(int code, final String error) {
                    ModifyPswActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the local login data is still cleared and the login screen
                            // opened, since the password change and the server logout have already
                            // gone through.
                            progressDialog.dismiss();
                            //失败时的执行
                            Log.d("main", "环信退出登录失败！");
                            ToastUtils.getInstance(ModifyPswActivity.this).showMessage("环信退出登录失败:" + error);
                            clearLoginAndOpenLogin(true);
                        }
                    });
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    /**
     * Clears the local login (preferences, push alias, cookies) and opens the login screen with
     * the given isLogout extra, closing every other screen.
     */
    private void clearLoginAndOpenLogin(boolean isLogout) {
        //清除SharePrefenrence
        SPUtils.removePreference(ModifyPswActivity.this, "userId");
        // These three keys are removed outright, while isLogin below is kept and set to "0"
        // instead.
        SPUtils.removePreference(ModifyPswActivity.this, "hxaccount");
        SPUtils.removePreference(ModifyPswActivity.this, "pwd");

        //极光设置别名
        JPushInterface.setAliasAndTags(getApplicationContext(), "", null, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
            }
        });

        //清除okhttp的session
        CookieJar cookieJar = OkHttpUtils.getInstance().getOkHttpClient().cookieJar();
        // Only a PersistentCookieJar is cleared; any other cookie jar type is left as it is.
        if (cookieJar instanceof PersistentCookieJar) {
            ((PersistentCookieJar) cookieJar).clear();
        }

        SPUtils.savePreference(ModifyPswActivity.this, "isLogin", "0");
        // The direct branch in hxLogout passes false, the chat logout's replies true.
        startActivity(new Intent(ModifyPswActivity.this, LoginActivity.class).putExtra("isLogout", isLogout));
        //关掉所有activity
        ScreenManagerUtils.getInstance().clearActivityStack();
    }
}
