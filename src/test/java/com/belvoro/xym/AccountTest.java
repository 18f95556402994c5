/*
 * Drives the account and settings screens under Robolectric against the test server from
 * AppTestBase. Each test types into views, clicks, waits for the server's answer or a toast, then
 * checks both the screen and the server's store. The helpers chain common routes: myTab logs in
 * and opens the my tab, settings continues from there, typeCode gets a code sent and types it
 * back, and turnWheel drives a picker dialog. Tests rely on seeded data such as user u1 with PHONE
 * and PASSWORD, and a second account that already owns 13900000001.
 */
package com.belvoro.xym;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belvoro.xym.activity.BindNewPhoneActivity;
import com.belvoro.xym.activity.BindPhoneActivity;
import com.belvoro.xym.activity.CommonWebViewActivity;
import com.belvoro.xym.activity.FeedbackActivity;
import com.belvoro.xym.activity.ForgetPwdActivity;
import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.activity.MainActivity;
import com.belvoro.xym.activity.ModifyPswActivity;
import com.belvoro.xym.activity.PersonInfoActivity;
import com.belvoro.xym.activity.RegisterActivity;
import com.belvoro.xym.activity.SettingActivity;
import com.belvoro.xym.entity.ThirdUserEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.HttpUrl;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.view.CycleWheelView;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account and settings jobs: log in, register, passwords, phone binding, profile, my tab, settings. */
public class AccountTest extends AppTestBase {

    // ---- helpers ----

    private JsonObject user(String field, String value) {
        // Returns the first user row whose field equals value, or null when none matches, which
        // registerChecksThePhoneTheCodeAndTheInviteCode relies on.
        return server.store().first("user", field, value);
    }

    /** Logs in as the seeded user and opens the my tab once its profile has arrived. */
    private MainActivity myTab() throws Exception {
        final MainActivity main = login();
        click(main, R.id.main_tv_my);
        // login returns once MainActivity is up, but the name field fills only after the profile
        // request answers. Waiting on it keeps callers from reading a half-filled tab.
        waitFor(() -> text(main, R.id.my_tv_name).length() > 0);
        return main;
    }

    private SettingActivity settings() throws Exception {
        // clickRow finds the row by its visible label; next then takes the activity that the click
        // started.
        clickRow(myTab(), "设置");
        return next(SettingActivity.class);
    }

    /** Asks for an SMS code with the screen's button and types the one the server sent. */
    private void typeCode(Activity a, int button, int field, String phone) throws Exception {
        click(a, button);
        // The code is read from the server's record for that phone, so the wait covers the
        // request's round trip before the same code is typed.
        waitFor(() -> server.smsCode(phone) != null);
        type(a, field, server.smsCode(phone));
    }

    /** The call LoginActivity makes once the platform has answered (the sign-in stand-in refuses). */
    private ThirdUserEntity thirdSignIn(String openId, String nickName) throws Exception {
        // A one-slot array lets the anonymous callback hand its result out of the method.
        final ThirdUserEntity[] user = new ThirdUserEntity[1];
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.thirdPartyLogin);
        okhttp.putParams("openId", openId);
        okhttp.putParams("nickName", nickName);
        okhttp.putParams("type", "1");
        // Only onSuccess is overridden, so a failed request leaves user[0] null, and that is the
        // condition waitFor is waiting on.
        okhttp.putCallback(new MyGenericsCallback<ThirdUserEntity>(null, false) {
            @Override
            public void onSuccess(ThirdUserEntity data, int id) {
                user[0] = data;
            }
        });
        okhttp.Execute();
        waitFor(() -> user[0] != null);
        return user[0];
    }

    /** Opens the wheel of that row, turns it to label (none: -1) and confirms. */
    private void turnWheel(PersonInfoActivity info, int row, int label) throws Exception {
        click(info, row);
        Dialog wheel = dialog();
        if (label >= 0) {
            ((CycleWheelView) wheel.findViewById(R.id.pop_sel_age_cwv)).performItemClick(null, label + 2, 0);
            settle();
        }
        clickIn(wheel, "确定");
    }

    // ---- log in ----

    @Test
    public void logInKeepsTheSession() throws Exception {
        MainActivity main = myTab();
        // Both preferences are written by the login flow, and isLogin is kept as the string "1"
        // rather than a boolean.
        assertEquals("1", SPUtils.getPreference(main, "isLogin"));
        assertEquals("u1", SPUtils.getPreference(main, "userId"));
        // the my tab's personalCenter needs the session cookie
        assertEquals("小美", text(main, R.id.my_tv_name));
    }

    @Test
    public void logInRefusesAnEmptyPhoneAndAWrongPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_tv_login);
        // With the phone empty, the refusal is a toast raised on the device, so it is read at
        // once. The wrong password needs the server's answer, hence the waitFor below.
        assertEquals("请输入手机号", toast());
        type(login, R.id.login_edt_phone, PHONE);
        type(login, R.id.login_edt_pwd, "wrong1");
        click(login, R.id.login_tv_login);
        waitFor(() -> "手机号或密码错误".equals(toast()));
        // No started activity and isLogin not being "1" show that the refused login left both the
        // screen and the session as they were.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse("1".equals(SPUtils.getPreference(login, "isLogin")));
    }

    // ---- third-party sign-in and binding ----

    @Test
    public void thirdPartySignInBindsAnExistingAccount() throws Exception {
        ThirdUserEntity third = thirdSignIn("wx-1", "微信用户");
        // The entity returned by the sign-in call is handed to the bind screen as its data extra.
        BindPhoneActivity bind = start(BindPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("data", third));
        type(bind, R.id.bind_edt_phone, "13900000001");
        typeCode(bind, R.id.bind_tv_verification_code, R.id.bind_edt_verification_code, "13900000001");
        click(bind, R.id.bind_tv_confirm);
        MainActivity main = next(MainActivity.class);
        assertEquals("u2", SPUtils.getPreference(main, "userId"));
        // The existing account u2 now carries the openId, and the count of 1 shows that no second
        // row was made for it.
        assertEquals("u2", Store.str(user("openId", "wx-1"), "ID"));
        assertEquals(1, server.store().where("user", "openId", "wx-1").size());
    }

    @Test
    public void thirdPartySignInWithANewPhoneCreatesAnAccount() throws Exception {
        String phone = "13600000001";
        ThirdUserEntity third = thirdSignIn("wx-2", "微信新人");
        BindPhoneActivity bind = start(BindPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("data", third));
        type(bind, R.id.bind_edt_phone, phone);
        typeCode(bind, R.id.bind_tv_verification_code, R.id.bind_edt_verification_code, phone);
        click(bind, R.id.bind_tv_confirm);
        // The server reports that the phone has no account. The flow then opens
        // BindNewPhoneActivity with the sign-in nickname and the same phone, as the next
        // assertions check.
        waitFor(() -> "该手机号没有注册过班蝶！".equals(toast()));

        BindNewPhoneActivity bindNew = next(BindNewPhoneActivity.class);
        assertTrue(shows(bindNew, "微信新人"));
        assertEquals(phone, text(bindNew, R.id.bind_new_edt_phone));
        typeCode(bindNew, R.id.bind_new_tv_verification_code, R.id.bind_new_edt_verification_code, phone);
        type(bindNew, R.id.bind_new_edt_set_pwd, "abc123");
        type(bindNew, R.id.bind_new_edt_confirm_pwd, "abc124");
        click(bindNew, R.id.bind_new_tv_complete);
        // Mismatched passwords are refused on the device with a toast and no wait, so a second
        // matching entry is needed to go on.
        assertEquals("两次密码不一致", toast());
        type(bindNew, R.id.bind_new_edt_confirm_pwd, "abc123");
        click(bindNew, R.id.bind_new_tv_complete);
        next(MainActivity.class);
        // One new row joins the phone, the sign-in nickname, the openId and the chosen password;
        // the count of 1 rules out a duplicate.
        JsonObject u = user("phoneNumber", phone);
        assertEquals("微信新人", Store.str(u, "nickName"));
        assertEquals("wx-2", Store.str(u, "openId"));
        assertEquals("abc123", Store.str(u, "password"));
        assertEquals(1, server.store().where("user", "openId", "wx-2").size());
    }

    // ---- register ----

    @Test
    public void registerWithAnSmsCodeAndAnInviteCode() throws Exception {
        String phone = "13600000002";
        // Switching setting type 1 on makes RegisterActivity show the invite-code field. The next
        // test checks the field is hidden when the setting is off.
        server.store().first("setting", "type", "1").addProperty("isOn", "1");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_tv_register);
        RegisterActivity reg = next(RegisterActivity.class);
        assertTrue(reg.findViewById(R.id.register_edt_invitation_code).isShown());

        type(reg, R.id.register_edt_phone, phone);
        typeCode(reg, R.id.register_tv_verification_code, R.id.register_edt_verification_code, phone);
        TextView button = reg.findViewById(R.id.register_tv_verification_code);
        // While the countdown runs, the button's text ends with the seconds suffix and the button
        // cannot be clicked.
        assertTrue(button.getText().toString().endsWith("秒后重新获取"));
        assertFalse(button.isClickable());
        type(reg, R.id.register_edt_set_pwd, "abc123");
        click(reg, R.id.register_tv_complete);
        // Once the invite field shows, an empty code is refused on the device before any request
        // is made.
        assertEquals("请输入邀请码", toast());
        type(reg, R.id.register_edt_invitation_code, "K8M2QA");
        click(reg, R.id.register_tv_complete);
        MainActivity main = next(MainActivity.class);

        JsonObject u = user("phoneNumber", phone);
        // The seeded invite code belongs to u1, so the new account's parentId is u1.
        assertEquals("u1", Store.str(u, "parentId"));
        assertEquals("abc123", Store.str(u, "password"));
        assertEquals(Store.str(u, "ID"), SPUtils.getPreference(main, "userId"));
        // Idling the main looper for 60 seconds runs the countdown out, after which the button
        // shows its retry label and is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void registerChecksThePhoneTheCodeAndTheInviteCode() throws Exception {
        String phone = "13600000003";
        RegisterActivity reg = start(RegisterActivity.class);
        // setting type 1 is off: no invite-code field
        assertFalse(reg.findViewById(R.id.register_edt_invitation_code).isShown());
        type(reg, R.id.register_edt_phone, PHONE);
        click(reg, R.id.register_tv_verification_code);
        waitFor(() -> "该手机号已注册".equals(toast()));
        // An already registered phone is refused before any code is sent, so the server holds no
        // code for it.
        assertNull(server.smsCode(PHONE));

        type(reg, R.id.register_edt_phone, phone);
        typeCode(reg, R.id.register_tv_verification_code, R.id.register_edt_verification_code, phone);
        String code = server.smsCode(phone);
        // The wrong code is any value other than the one sent: 000000, unless that happens to be
        // the real code, in which case 111111.
        type(reg, R.id.register_edt_verification_code, code.equals("000000") ? "111111" : "000000");
        type(reg, R.id.register_edt_set_pwd, "abc123");
        click(reg, R.id.register_tv_complete);
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        type(reg, R.id.register_edt_verification_code, code);
        type(reg, R.id.register_edt_invitation_code, "NOSUCH");
        click(reg, R.id.register_tv_complete);
        waitFor(() -> "邀请码不存在".equals(toast()));
        // After both refusals, no user with the new phone exists.
        assertNull(user("phoneNumber", phone));
    }

    // ---- reset a forgotten password ----

    @Test
    public void resetAForgottenPassword() throws Exception {
        String phone = "13700000002";
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_tv_forget);
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        type(forget, R.id.forget_edt_phone, phone);
        typeCode(forget, R.id.forget_tv_verification_code, R.id.forget_edt_verification_code, phone);
        String code = server.smsCode(phone);
        type(forget, R.id.forget_edt_verification_code, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.forget_edt_set_pwd, "pass123");
        click(forget, R.id.forget_tv_confirm);
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        // The refusal keeps the screen open, while success finishes it; the waitFor on isFinishing
        // below depends on that.
        assertFalse(forget.isFinishing());

        type(forget, R.id.forget_edt_verification_code, code);
        click(forget, R.id.forget_tv_confirm);
        waitFor(forget::isFinishing);
        // u3 is the seeded owner of this phone. Logging in with the new password shows that the
        // server stored it.
        assertEquals("pass123", Store.str(user("ID", "u3"), "password"));
        assertEquals("u3", SPUtils.getPreference(login(phone, "pass123"), "userId"));
    }

    // ---- change the login password ----

    @Test
    public void changeTheLoginPasswordLogsOut() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.setting_rl_modify);
        ModifyPswActivity modify = next(ModifyPswActivity.class);
        type(modify, R.id.modify_psw_et_old, "654321");
        type(modify, R.id.modify_psw_et_new, "abc123");
        type(modify, R.id.modify_psw_et_again, "abc123");
        click(modify, R.id.modify_psw_tv_confirm);
        // The wrong old password is judged by the server, so the toast is awaited.
        waitFor(() -> "原密码错误".equals(toast()));

        type(modify, R.id.modify_psw_et_old, PASSWORD);
        click(modify, R.id.modify_psw_tv_confirm);
        // A successful change opens LoginActivity and sets isLogin to "0", so the user must log in
        // again with the new password.
        next(LoginActivity.class);
        assertEquals("abc123", Store.str(user("ID", "u1"), "password"));
        assertEquals("0", SPUtils.getPreference(modify, "isLogin"));
        assertEquals("u1", SPUtils.getPreference(login(PHONE, "abc123"), "userId"));
    }

    // ---- change the bound phone ----

    @Test
    public void changeTheBoundPhone() throws Exception {
        String phone = "13600000004";
        click(myTab(), R.id.my_ll_info);
        PersonInfoActivity info = next(PersonInfoActivity.class);
        assertEquals(PHONE, text(info, R.id.person_info_tv_phone));
        click(info, R.id.person_info_tv_phone);
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        // Opened from the profile, the bind screen hides bind_tv_new, unlike the third-party flow
        // above.
        assertFalse(bind.findViewById(R.id.bind_tv_new).isShown());

        type(bind, R.id.bind_edt_phone, "13900000001");
        typeCode(bind, R.id.bind_tv_verification_code, R.id.bind_edt_verification_code, "13900000001");
        click(bind, R.id.bind_tv_confirm);
        // 13900000001 already belongs to another account, so the server refuses to bind it.
        waitFor(() -> "该手机号已被绑定".equals(toast()));
        type(bind, R.id.bind_edt_phone, phone);
        type(bind, R.id.bind_edt_verification_code, "12345");
        click(bind, R.id.bind_tv_confirm);
        // The five-digit code fails the format check on the device, so the toast appears without a
        // request.
        assertEquals("验证码格式不正确", toast());

        typeCode(bind, R.id.bind_tv_verification_code, R.id.bind_edt_verification_code, phone);
        click(bind, R.id.bind_tv_confirm);
        // A changed phone logs the user out: LoginActivity starts with isLogout set to true.
        assertTrue(next(LoginActivity.class).getIntent().getBooleanExtra("isLogout", false));
        assertEquals(phone, Store.str(user("ID", "u1"), "phoneNumber"));
        assertEquals("u1", SPUtils.getPreference(login(phone, PASSWORD), "userId"));
    }

    // ---- log out ----

    @Test
    public void logOutEndsTheSession() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.setting_tv_logout);
        next(MainActivity.class);
        assertEquals("0", SPUtils.getPreference(settings, "isLogin"));
        // Logging out sets userId to an empty string and isLogin to "0". The test then opens a
        // screen that needs the session to check the redirect to login.
        assertEquals("", SPUtils.getPreference(settings, "userId"));
        // a screen that needs the session now leads to the login screen
        start(PersonInfoActivity.class);
        next(LoginActivity.class);
    }

    // ---- profile ----

    @Test
    public void editMyProfile() throws Exception {
        click(myTab(), R.id.my_ll_info);
        PersonInfoActivity info = next(PersonInfoActivity.class);
        assertEquals("小美", text(info, R.id.person_info_edt_nikename));
        type(info, R.id.person_info_edt_nikename, "");
        // The title bar's right button saves the form; with an empty nickname it is refused on the
        // device with a toast.
        info.getTvRight().performClick();
        assertEquals("请输入昵称", toast());

        type(info, R.id.person_info_edt_nikename, "美美");
        type(info, R.id.person_info_edt_name, "李美");
        // a wheel confirmed without turning keeps the label in its middle; turning picks another
        turnWheel(info, R.id.person_info_tv_sex, 2);
        assertEquals("女", text(info, R.id.person_info_tv_sex));
        turnWheel(info, R.id.person_info_tv_sex, -1);
        assertEquals("男", text(info, R.id.person_info_tv_sex));
        // An untouched age wheel confirms its middle label, shown here. The turn on the next line
        // replaces that label before saving.
        turnWheel(info, R.id.person_info_tv_age, -1);
        assertEquals("14岁以下", text(info, R.id.person_info_tv_age));
        turnWheel(info, R.id.person_info_tv_age, 2);
        click(info, R.id.person_info_tv_autograph);
        Dialog edit = dialog();
        ((TextView) edit.findViewById(R.id.pop_edt_edt)).setText("爱美之心");
        clickIn(edit, "确定");
        // The album choice followed by pick sets a new avatar. The save uploads it, which the
        // photo path assertion below confirms.
        click(info, R.id.personal_info_civ);
        clickIn(dialog(), "相册");
        pick(info, "avatar");
        info.getTvRight().performClick();
        waitFor(info::isFinishing);
        assertEquals("修改成功", toast());

        JsonObject u = user("ID", "u1");
        // The store keeps sex as "1" and age as "20~25", while the screen shows 男 and appends 岁.
        // Stored values and shown labels therefore differ.
        assertEquals("1", Store.str(u, "sex"));
        assertEquals("20~25", Store.str(u, "age"));
        assertTrue(Store.str(u, "photo").startsWith("/upload/head/"));
        PersonInfoActivity again = start(PersonInfoActivity.class);
        assertEquals("美美", text(again, R.id.person_info_edt_nikename));
        assertEquals("李美", text(again, R.id.person_info_edt_name));
        assertEquals("男", text(again, R.id.person_info_tv_sex));
        assertEquals("20~25岁", text(again, R.id.person_info_tv_age));
        assertEquals("爱美之心", text(again, R.id.person_info_tv_autograph));
    }

    // ---- personal centre ----

    @Test
    public void personalCentreShowsMyCountsAndServices() throws Exception {
        Store st = server.store();
        // addUser returns the new user's ID. Every row added below points at that ID, so the
        // counts on the tab are exact.
        String me = server.addUser("13600000005", "abc123");
        JsonObject u = st.find("user", me);
        u.addProperty("balance", "12.5");
        u.addProperty("memberLevel", "LV2");
        // Each entry names a table, the field that points at this user, and the user: two diary
        // books, one note, two follows, one follower, three comments received and two orders,
        // matching the counts asserted below.
        for (String[] r : new String[][]{{"diaryBook", "userId", me}, {"diaryBook", "userId", me},
                {"note", "userId", me}, {"follow", "userId", me}, {"follow", "userId", me},
                {"follow", "beFollowId", me}, {"comment", "beUserId", me}, {"comment", "beUserId", me},
                {"comment", "beUserId", me}, {"order", "userId", me}, {"order", "userId", me}}) {
            JsonObject o = new JsonObject();
            o.addProperty(r[1], r[2]);
            o.addProperty("status", "0");
            st.add(r[0], o);
        }
        MainActivity main = login("13600000005", "abc123");
        click(main, R.id.main_tv_my);
        waitFor(() -> text(main, R.id.my_tv_name).equals("用户0005"));
        assertEquals("LV2", text(main, R.id.my_tv_level));
        // A balance of 12.5 is shown with two decimals after the currency sign.
        assertEquals("¥12.50", text(main, R.id.my_tv_yue));
        assertEquals("2", count(main, "日记", R.id.item_my_classify_tv_num));
        assertEquals("1", count(main, "帖子", R.id.item_my_classify_tv_num));
        assertEquals("2", count(main, "关注", R.id.item_my_classify_tv_num));
        assertEquals("1", count(main, "粉丝", R.id.item_my_classify_tv_num));
        assertEquals("3", count(main, "评论", R.id.item_my_icon_tv_num));
        assertEquals("2", count(main, "待付款", R.id.item_my_icon_tv_num));

        clickRow(main, "会员中心");
        // Member level LV2 is refused entry to the member centre with a toast, and no activity is
        // opened.
        assertEquals("不是高级会员不能进入会员中心", toast());
        clickRow(main, "设置");
        next(SettingActivity.class);
    }

    private static String count(Activity a, String title, int numId) {
        // The cell is the parent of the view showing the title, and the number view is looked up
        // inside that cell; a hidden number view returns an empty string.
        View cell = (View) findText(a.getWindow().getDecorView(), title).getParent();
        TextView num = cell.findViewById(numId);
        return num.isShown() ? num.getText().toString() : "";
    }

    // ---- update check ----

    @Test
    public void checkForAnUpdateDownloadsTheNewest() throws Exception {
        SettingActivity settings = settings();
        assertEquals("v1.0.0.1", text(settings, R.id.setting_tv_code));
        click(settings, R.id.setting_rl_version);
        waitFor(() -> updateDialogShows());
        clickIn(dialog(), "确定");
        DownloadManager dm = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        // Confirming the update dialog hands exactly one request to DownloadManager. Its path
        // names the newest apk that the server lists.
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertEquals("/download/xym-1.1.0.apk", shadowOf(request).getUri().getPath());

        // the newest version equal to this one: nothing to update
        server.store().find("version", "v2").addProperty("versionsNum", "v1.0.0.1");
        // ShadowDialog.reset forgets the earlier update dialog, so dialog() cannot return it while
        // checking that no new one appears.
        ShadowDialog.reset();
        click(settings, R.id.setting_rl_version);
        waitFor(() -> "当前已是最新版本".equals(toast()));
        assertFalse(updateDialogShows());
    }

    private static boolean updateDialogShows() {
        Dialog d = dialog();
        // A dialog counts only if it is showing and holds a view with the text 确定.
        return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), "确定") != null;
    }

    // ---- clear the cache ----

    @Test
    public void clearTheCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"a.bin", "b.bin"}) {
            try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), name))) {
                // Two files of 768 KiB each make 1,572,864 bytes, which is 1.5 MiB, shown on the
                // settings screen as 1.50M.
                out.write(new byte[768 * 1024]);
            }
        }
        SettingActivity settings = settings();
        assertEquals("1.50M", text(settings, R.id.setting_tv_cache));
        click(settings, R.id.setting_rl_cache);
        assertEquals("0.00M", text(settings, R.id.setting_tv_cache));
        assertEquals(0, app.getCacheDir().list().length);
        // A second clear with the cache already empty changes nothing and only shows a toast.
        click(settings, R.id.setting_rl_cache);
        assertEquals("暂无可清理内容", toast());
    }

    // ---- feedback ----

    @Test
    public void sendFeedbackWithPictures() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.setting_rl_feedback);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // Submitting with no text is refused at once with a toast.
        click(feedback, R.id.feedback_tv_submit);
        assertEquals("请详细描述您的建议或问题", toast());

        AdapterView<?> grid = feedback.findViewById(R.id.feedback_gv);
        // Tapping the first cell of the empty grid opens the source dialog, and three picked
        // pictures fill the grid.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        clickIn(dialog(), "相册");
        pick(feedback, "one", "two", "three");
        // Three pictures give a count of 3, so a full grid shows no extra add cell.
        assertEquals(3, grid.getAdapter().getCount());
        // the grid is full: a tap previews; the preview hands back what is left after a delete
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        ShadowActivity.IntentForResult preview = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(ImagePreviewDelActivity.class.getName(), preview.intent.getComponent().getClassName());
        ArrayList<ImageItem> shown = (ArrayList<ImageItem>) preview.intent.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        assertEquals(3, shown.size());
        shadowOf(feedback).receiveResult(preview.intent, ImagePicker.RESULT_CODE_BACK,
                new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, new ArrayList<>(shown.subList(0, 2))));
        settle();
        // The two pictures returned, plus the add cell that reappears once the grid is no longer
        // full, again make 3.
        assertEquals(3, grid.getAdapter().getCount());

        type(feedback, R.id.feedback_et_content, "希望增加夜间模式");
        click(feedback, R.id.feedback_tv_submit);
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        JsonObject f = server.store().list("feedback").get(0);
        assertEquals("希望增加夜间模式", Store.str(f, "content"));
        assertEquals("u1", Store.str(f, "userId"));
        // Only the two pictures left after the preview reach the server.
        assertEquals(2, f.getAsJsonArray("photos").size());
    }

    // ---- about us ----

    @Test
    public void readAboutUs() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.setting_rl_about);
        CommonWebViewActivity page = next(CommonWebViewActivity.class);
        assertTrue(shows(page, "关于我们"));
        // The page title is checked on screen, and the URL loaded into the web view is fetched
        // from the server to check that it holds the same heading.
        assertTrue(fetch(loadedUrl(page, R.id.commen_webview), null).contains("关于我们"));
    }
}
