/*
 * Drives the wallet, distribution and VIP screens against the in-process backend and checks both
 * what the screens show and what the backend store holds afterwards. Most tests log in as the
 * PHONE user "小美" (id u1), whose seeded balance 268.50 the member centre must show before a test
 * goes on. From there each test opens a screen with a click or start, picks up the next activity
 * with next, waits with waitFor for network-driven text, and reads stored records through
 * server.store() and Store.str. Money checks build on one another within a test: each balance
 * asserted is the one left by the step before it.
 */
package com.belvoro.xym;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.xym.activity.BalanceDetailActivity;
import com.belvoro.xym.activity.ConsumptionDetailsActivity;
import com.belvoro.xym.activity.DistributionDetailActivity;
import com.belvoro.xym.activity.InviteFriendsActivity;
import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.activity.MainActivity;
import com.belvoro.xym.activity.MemberCenterActivity;
import com.belvoro.xym.activity.MyTeamActivity;
import com.belvoro.xym.activity.PaySettingActivity;
import com.belvoro.xym.activity.PaySuccessActivity;
import com.belvoro.xym.activity.PaymentActivity;
import com.belvoro.xym.activity.RechargeActivity;
import com.belvoro.xym.activity.ReturnDetailActivity;
import com.belvoro.xym.activity.ReturnRecordActivity;
import com.belvoro.xym.activity.RewardGetActivity;
import com.belvoro.xym.activity.SettingPayPswActivity;
import com.belvoro.xym.activity.VIPDetailActivity;
import com.belvoro.xym.activity.VIPListActivity;
import com.belvoro.xym.activity.WhithdrawActivity;
import com.belvoro.xym.activity.WithdrawDetailsActivity;
import com.belvoro.xym.commom.FragmentPagerAdapter;
import com.belvoro.xym.entity.VipListEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, distribution and VIP jobs and the rules they rest on. */
@Config(qualifiers = "h1600dp")
public class WalletTest extends AppTestBase {

    /** True when the pager's page at position shows text. */
    static boolean pageShows(Activity activity, int pagerId, int position, String text) {
        // The pager's adapter hands out the fragment at position; a page whose view has not been
        // created yet, such as one not yet built by the pager, reads as not showing the text.
        ViewPager pager = activity.findViewById(pagerId);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        return page != null && findText(page, text) != null;
    }

    JsonObject user(String id) {
        // Reads user id from the backend store, so later asserts see balance, level or pay
        // password as the routes left them.
        return server.store().find("user", id);
    }

    /** Logs in and opens the my tab. */
    MainActivity myTab(String phone, String name) throws Exception {
        // Opens the my tab only after login, since with no session that tab starts the login
        // screen.
        MainActivity main = login(phone, PASSWORD);
        click(main, R.id.main_tv_my);
        // The user's name arriving on screen marks the profile request as done.
        waitFor(() -> shows(main, name));
        return main;
    }

    MemberCenterActivity memberCentre() throws Exception {
        // The member centre opens only for a member, which the PHONE user is.
        clickRow(myTab(PHONE, "小美"), "会员中心");
        MemberCenterActivity centre = next(MemberCenterActivity.class);
        // 268.50 is u1's starting balance; every money check below starts from it.
        waitFor(() -> shows(centre, "268.50"));
        return centre;
    }

    @Test
    public void memberCentreOpensOnlyForMembers() throws Exception {
        // This user is not a member, so the row gives a toast and the screen does not open.
        clickRow(myTab("13900000001", "安然"), "会员中心");
        assertEquals("不是高级会员不能进入会员中心", toast());

        MemberCenterActivity centre = memberCentre();
        assertTrue(shows(centre, "LV3"));
        assertTrue(shows(centre, "距离下一等级还差50.00元"));
        // 899.00 and 298.00 are further figures the member centre loads for u1.
        assertTrue(shows(centre, "899.00"));
        assertTrue(shows(centre, "298.00"));
    }

    @Test
    public void rechargeStaysUnpaid() throws Exception {
        click(memberCentre(), R.id.member_center_tv_recharge);
        RechargeActivity recharge = next(RechargeActivity.class);
        // An empty amount is refused before any order is made.
        click(recharge, R.id.recharge_tv_cz);
        assertEquals("请输入金额", toast());
        type(recharge, R.id.recharge_et_input, "100");
        click(recharge, R.id.recharge_rl_zfb);
        click(recharge, R.id.recharge_tv_cz);
        // With no Alipay client available the payment fails, yet the order was already stored.
        waitFor(() -> "支付失败".equals(toast()));
        JsonObject order = server.store().list("rechargeOrder").get(0);
        assertEquals("100.00", Store.str(order, "money"));
        // Status "0" leaves the order unpaid, and the balance stays at 268.50.
        assertEquals("0", Store.str(order, "status"));
        assertEquals("268.50", Store.str(user("u1"), "balance"));
    }

    @Test
    public void withdrawToAlipayAndBankCardThenSeeRecords() throws Exception {
        click(memberCentre(), R.id.member_center_tv_whithdraw);
        WhithdrawActivity withdraw = next(WhithdrawActivity.class);
        // The fee text is the sign that the withdrawal rules have loaded; 0.6% applies to the
        // first method.
        waitFor(() -> shows(withdraw, "1、提现收取0.6%手续费"));
        // WeChat, the first method, asks for no name or account; an empty amount shows its hint
        assertEquals(View.GONE, withdraw.findViewById(R.id.withdrawal_ll_yhk).getVisibility());
        click(withdraw, R.id.withdraw_tv_confirm);
        assertEquals("输入提现金额", toast());
        click(withdraw, R.id.withdrawals_ll_zhifubao);
        type(withdraw, R.id.withdraw_et_money, "300");
        type(withdraw, R.id.withdraw_et_name, "小美");
        type(withdraw, R.id.withdraw_et_num, "xiaomei@example.com");
        click(withdraw, R.id.withdraw_tv_confirm);
        // 300 exceeds the 268.50 balance and is refused on the screen.
        assertEquals("余额不能小于提现金额", toast());
        type(withdraw, R.id.withdraw_et_money, "200");
        click(withdraw, R.id.withdraw_tv_confirm);
        // 200 less the 0.6% fee of 1.20 gives 198.8 actually received.
        assertEquals("实际到账198.8元，确定要提现吗？", text(dialog().getWindow().getDecorView(), R.id.dialog_tv));
        dialog().findViewById(R.id.dialog_tv_ok).performClick();
        waitFor(() -> "提现申请已提交".equals(toast()));
        // 268.50 − 200 = 68.50, taken off as soon as the request is accepted.
        assertEquals("68.50", Store.str(user("u1"), "balance"));

        // A fresh withdraw screen is given the new balance through the "money" extra so the
        // bank-card withdrawal checks against 68.50.
        WhithdrawActivity bank = start(WhithdrawActivity.class, withdraw.getIntent().putExtra("money", "68.50"));
        waitFor(() -> shows(bank, "1、提现收取0.6%手续费"));
        click(bank, R.id.withdrawals_ll_yinhangka);
        // Switching to bank card changes the fee to 1%.
        waitFor(() -> shows(bank, "1、提现收取1%手续费"));
        type(bank, R.id.withdraw_et_money, "50");
        type(bank, R.id.withdraw_et_name, "小美");
        // a valid card of a bank the app doesn't know asks for the bank
        type(bank, R.id.withdraw_et_num, "6011000990139424");
        click(bank, R.id.withdraw_tv_confirm);
        assertEquals("输入开户银行", toast());
        // A card number of a known bank fills in the bank name itself, so the bank prompt does not
        // come back.
        type(bank, R.id.withdraw_et_num, "6222021234567890128");
        assertTrue(shows(bank, "中国工商银行"));
        click(bank, R.id.withdraw_tv_confirm);
        dialog().findViewById(R.id.dialog_tv_ok).performClick();
        // 68.50 − 50 = 18.50.
        waitFor(() -> "18.50".equals(Store.str(user("u1"), "balance")));
        // Type "2" selects the bank-card withdrawal; its fee is 1% of 50, which is 0.50.
        JsonObject card = server.store().first("withdraw", "type", "2");
        assertEquals("中国工商银行", Store.str(card, "bank"));
        assertEquals("0.50", Store.str(card, "fee"));

        click(bank, "提现明细");
        WithdrawDetailsActivity records = next(WithdrawDetailsActivity.class);
        ListView list = records.findViewById(android.R.id.list);
        // Three rows, two of which this test made; the labels show both a pending and a paid
        // record.
        waitFor(() -> list.getCount() == 3);
        assertTrue(shows(records, "待审核"));
        assertTrue(shows(records, "已打款"));
    }

    @Test
    public void balanceDetailsSplitIncomeAndSpending() throws Exception {
        click(memberCentre(), R.id.member_center_ll_yue_detail);
        BalanceDetailActivity details = next(BalanceDetailActivity.class);
        int pager = R.id.balance_detail_vp;
        // Page 0 holds income and page 1 spending; each is checked to lack the other's amount.
        waitFor(() -> pageShows(details, pager, 0, "+300.00元"));
        assertTrue(pageShows(details, pager, 0, "后台充值"));
        assertTrue(pageShows(details, pager, 0, "分销收入"));
        assertFalse(pageShows(details, pager, 0, "-199.00元"));
        // Tapping the spending tab lets page 1 load its list, hence the wait.
        click(details, "消费");
        waitFor(() -> pageShows(details, pager, 1, "-199.00元"));
        assertTrue(pageShows(details, pager, 1, "购买分销商"));
        assertTrue(pageShows(details, pager, 1, "提现"));
        assertFalse(pageShows(details, pager, 1, "+300.00元"));
    }

    @Test
    public void leavingBalanceDetailsBeforeTheListArrives() throws Exception {
        // asked trips once the request reaches the backend; left holds the reply back until the
        // screen is gone.
        CountDownLatch asked = new CountDownLatch(1), left = new CountDownLatch(1);
        server.on("/api/xym/moneystream/xymMoneystreamRecord/authc/list", req -> {
            asked.countDown();
            // Blocks the handler for up to 10 seconds so the reply cannot arrive before destroy.
            left.await(10, TimeUnit.SECONDS);
            JsonObject none = new JsonObject();
            none.add("data", new JsonArray());
            return server.ok(none);
        });
        login();
        ActivityController<BalanceDetailActivity> details = Robolectric.buildActivity(BalanceDetailActivity.class).setup();
        waitFor(() -> asked.getCount() == 0);
        // The screen is torn down while its list request is still open.
        details.pause().stop().destroy();
        left.countDown();
        // Lets the late empty reply reach the destroyed screen; the test passes when nothing
        // throws.
        settle();
    }

    @Test
    public void consumptionDetailsByState() throws Exception {
        click(memberCentre(), R.id.member_center_tv_not_use_detail);
        ConsumptionDetailsActivity details = next(ConsumptionDetailsActivity.class);
        // The first tab shows items not yet used, with full price and deposit labels, and no
        // consumed item.
        waitFor(() -> shows(details, "光子嫩肤"));
        assertTrue(shows(details, "韩式双眼皮"));
        assertTrue(shows(details, "全款："));
        assertTrue(shows(details, "预约金："));
        assertFalse(shows(details, "修护精华液"));
        // The consumed tab brings in the item that the first tab lacked.
        click(details, "已消耗");
        waitFor(() -> shows(details, "修护精华液"));
        assertTrue(shows(details, "￥298.00"));
    }

    @Test
    public void distributionDetailsWithTotals() throws Exception {
        clickRow(memberCentre(), "分销明细");
        DistributionDetailActivity details = next(DistributionDetailActivity.class);
        // 111.05 is the sum of 103.60 consumed and 7.45 pending.
        waitFor(() -> shows(details, "111.05"));
        assertTrue(shows(details, "已消耗：103.60元"));
        assertTrue(shows(details, "待消耗：7.45元"));
        int pager = R.id.distribution_vp;
        // Page 0 holds the 7.45 entry and not the 64.00 one, which page 1 loads later.
        assertTrue(pageShows(details, pager, 0, "+7.45元"));
        assertFalse(pageShows(details, pager, 0, "+64.00元"));
        waitFor(() -> pageShows(details, pager, 1, "+64.00元"));
        assertTrue(pageShows(details, pager, 1, "二级会员消费1980.00元"));
    }

    @Test
    public void teamInThreeLevelsWithSearchAndRemark() throws Exception {
        clickRow(memberCentre(), "我的团队");
        MyTeamActivity team = next(MyTeamActivity.class);
        waitFor(() -> shows(team, "晴川"));
        assertTrue(shows(team, "沐风"));
        assertTrue(shows(team, "备注: 大学同学"));
        // The header counts one first-level and one second-level member, matching the two names
        // listed.
        assertTrue(shows(team, "一级：1人  二级：1人  三级：0人"));
        assertTrue(shows(team, "1280.00"));

        type(team, R.id.my_team_et, "沐");
        click(team, R.id.my_team_tv_search);
        // A search for "沐" drops "晴川" from the list.
        waitFor(() -> !shows(team, "晴川"));
        View row = findText(team.getWindow().getDecorView(), "沐风");
        ((View) row.getParent()).findViewById(R.id.my_team_tv_edit).performClick();
        dialog().findViewById(R.id.remark_tv_sure).performClick();
        // An empty remark is refused before any request.
        assertEquals("请输入备注昵称", toast());
        ((TextView) dialog().findViewById(R.id.remark_et_name)).setText("邻居");
        dialog().findViewById(R.id.remark_tv_sure).performClick();
        waitFor(() -> shows(team, "备注: 邻居"));
        // The remark is stored against user t2, the team member edited.
        assertEquals("邻居", Store.str(server.store().first("teamRemark", "userId", "t2"), "remark"));

        // An empty search restores the full list before the level tabs are tried.
        type(team, R.id.my_team_et, "");
        click(team, R.id.my_team_tv_search);
        click(team, "二级");
        waitFor(() -> shows(team, "青禾"));
        click(team, "三级");
        waitFor(() -> shows(team, "木槿"));
    }

    @Test
    public void rebateRecordsAndTheirStages() throws Exception {
        clickRow(memberCentre(), "返款记录");
        ReturnRecordActivity records = next(ReturnRecordActivity.class);
        waitFor(() -> shows(records, "开眼角"));
        // Each record shows its stage count as done over total.
        assertTrue(shows(records, "[1/3]"));
        assertTrue(shows(records, "[0/4]"));
        // "光子嫩肤" belongs to page 1, whose list shows its 2 of 2 stages.
        assertFalse(pageShows(records, R.id.return_record_vp, 0, "光子嫩肤"));
        clickRow(records, "开眼角");
        ReturnDetailActivity detail = next(ReturnDetailActivity.class);
        // The detail screen lists each stage with its own state, from refunded through pending.
        waitFor(() -> shows(detail, "【1/3】已返款"));
        assertTrue(shows(detail, "【2/3】返款中"));
        assertTrue(shows(detail, "【3/3】未返款"));
        waitFor(() -> pageShows(records, R.id.return_record_vp, 1, "[2/2]"));
    }

    @Test
    public void claimReward() throws Exception {
        clickRow(memberCentre(), "奖励领取");
        RewardGetActivity rewards = next(RewardGetActivity.class);
        waitFor(() -> shows(rewards, "领取奖励"));
        assertTrue(shows(rewards, "水光针"));
        assertTrue(shows(rewards, "已领取"));
        click(rewards, "领取奖励");
        // The claim button disappears once the reward is taken.
        waitFor(() -> !shows(rewards, "领取奖励"));
        assertEquals("领取成功", toast());
        // Record gv1's type becomes "1" once claimed.
        assertEquals("1", Store.str(server.store().find("giveRecord", "gv1"), "type"));
    }

    @Test
    public void setThenResetPayPassword() throws Exception {
        clickRow(memberCentre(), "支付设置");
        PaySettingActivity setting = next(PaySettingActivity.class);
        waitFor(() -> shows(setting, "设置支付密码"));
        click(setting, R.id.pay_setting_tv_set);
        SettingPayPswActivity set = next(SettingPayPswActivity.class);
        type(set, R.id.setting_pay_psw_et_psw, "123456");
        type(set, R.id.setting_pay_psw_et_again, "654321");
        click(set, R.id.setting_pay_psw_tv_ok);
        // Two different entries are refused on the screen.
        assertEquals("两次密码输入不一致", toast());
        type(set, R.id.setting_pay_psw_et_again, "123456");
        click(set, R.id.setting_pay_psw_tv_ok);
        waitFor(set::isFinishing);
        assertEquals("123456", Store.str(user("u1"), "payPassword"));

        // With a pay password now stored, the setting screen offers a reset instead.
        PaySettingActivity again = start(PaySettingActivity.class);
        waitFor(() -> shows(again, "重置支付密码"));
        click(again, R.id.pay_setting_tv_set);
        SettingPayPswActivity reset = next(SettingPayPswActivity.class);
        type(reset, R.id.setting_pay_psw_et_phone, PHONE);
        click(reset, R.id.setting_pay_psw_tv_code);
        waitFor(() -> server.smsCode(PHONE) != null);
        // Types a code sure to differ from the one sent: "111111" if the sent code is "000000",
        // else "000000".
        type(reset, R.id.setting_pay_psw_et_code, "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        // an empty field shows its hint
        click(reset, R.id.setting_pay_psw_tv_ok);
        // Each empty field is refused in turn, code first being filled already.
        assertEquals("输入新的六位支付密码", toast());
        type(reset, R.id.setting_pay_psw_et_psw, "112233");
        click(reset, R.id.setting_pay_psw_tv_ok);
        assertEquals("再次输入新的支付密码", toast());
        type(reset, R.id.setting_pay_psw_et_again, "112233");
        click(reset, R.id.setting_pay_psw_tv_ok);
        // The wrong code is refused by the backend, after every field has passed the screen's
        // checks.
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        // The real sent code now lets the reset through.
        type(reset, R.id.setting_pay_psw_et_code, server.smsCode(PHONE));
        click(reset, R.id.setting_pay_psw_tv_ok);
        waitFor(reset::isFinishing);
        assertEquals("112233", Store.str(user("u1"), "payPassword"));
    }

    /** Opens the VIP level at row (from 0) of the list. */
    VIPDetailActivity vipLevel(VIPListActivity list, int row) throws Exception {
        ListView lv = list.findViewById(android.R.id.list);
        // getChildAt covers only rows laid out on screen; the class's h1600dp qualifier gives a
        // screen tall enough for all three levels.
        lv.performItemClick(lv.getChildAt(row), row, 0);
        return next(VIPDetailActivity.class);
    }

    @Test
    public void buyHigherVipLevelWithBalance() throws Exception {
        // Gives u1 pay password 123456 in the store, so the first try below with 000000 is wrong.
        user("u1").addProperty("payPassword", "123456");
        clickRow(myTab(PHONE, "小美"), "高级会员");
        VIPListActivity list = next(VIPListActivity.class);
        // Three levels: row 0 below u1's level, row 1 the one already bought, row 2 the one to
        // buy.
        waitFor(() -> ((ListView) list.findViewById(android.R.id.list)).getCount() == 3);
        VIPDetailActivity silver = vipLevel(list, 0);
        assertEquals("https://www.app-host.example/api/html/memberDetail?id=v1&isMobile=true",
                loadedUrl(silver, R.id.vip_detail_wv));
        click(silver, "确认购买");
        // A level lower than the one held cannot be bought.
        waitFor(() -> "无法购买低等级的会员卡".equals(toast()));
        assertTrue(shows(vipLevel(list, 1), "已购买"));

        VIPDetailActivity diamond = vipLevel(list, 2);
        click(diamond, "确认购买");
        PaymentActivity payment = next(PaymentActivity.class);
        // The balance shown is 268.50 against a price of 249.00.
        waitFor(() -> shows(payment, "(￥268.50)"));
        assertTrue(shows(payment, "￥249.00"));
        click(payment, R.id.payment_rl_balance);
        click(payment, R.id.payment_tv_confirm);
        Dialog pay = dialog();
        ((TextView) pay.findViewById(R.id.dialog_pet_pwd)).setText("000000");
        pay.findViewById(R.id.dialog_pay_tv_sure).performClick();
        waitFor(() -> "支付密码错误".equals(toast()));
        // A wrong pay password leaves the balance untouched.
        assertEquals("268.50", Store.str(user("u1"), "balance"));
        ((TextView) pay.findViewById(R.id.dialog_pet_pwd)).setText("123456");
        pay.findViewById(R.id.dialog_pay_tv_sure).performClick();
        waitFor(() -> "购买成功".equals(toast()));
        next(PaySuccessActivity.class);
        assertTrue(shows(diamond, "已购买"));
        ListView levels = list.findViewById(android.R.id.list);
        // The list refreshes row 2 to bought once the purchase goes through.
        waitFor(() -> "1".equals(((VipListEntity.ListBean) levels.getItemAtPosition(2)).getIsbuyed()));
        // 268.50 − 249.00 = 19.50, and the level becomes LV4.
        assertEquals("19.50", Store.str(user("u1"), "balance"));
        assertEquals("LV4", Store.str(user("u1"), "memberLevel"));
        List<JsonObject> log = server.store().where("balanceLog", "type", "15");
        // The newest balance log of type 15 records the purchase as −249.00.
        assertEquals("-249.00", Store.str(log.get(log.size() - 1), "money"));
    }

    @Test
    public void reportNewCustomer() throws Exception {
        MemberCenterActivity centre = memberCentre();
        clickRow(centre, "新客报单");
        dialog().findViewById(R.id.dialog_btn_sure).performClick();
        // An empty name is refused before any request.
        assertEquals("请输入顾客姓名", toast());
        ((TextView) dialog().findViewById(R.id.dialog_et_gkname)).setText("林女士");
        ((TextView) dialog().findViewById(R.id.dialog_et_gkphone)).setText("13611112222");
        dialog().findViewById(R.id.dialog_btn_sure).performClick();
        waitFor(() -> "报单成功".equals(toast()));
        JsonObject customer = server.store().first("user", "phoneNumber", "13611112222");
        // The new customer is placed under u1, the member who reported it.
        assertEquals("u1", Store.str(customer, "parentId"));
        // The nickname keeps the first three and last four digits: 13611112222 becomes
        // 136****2222.
        assertEquals("136****2222", Store.str(customer, "nickName"));
        assertEquals("林女士", Store.str(customer, "name"));
        // each reported customer's account has a password of its own
        clickRow(centre, "新客报单");
        ((TextView) dialog().findViewById(R.id.dialog_et_gkname)).setText("周先生");
        ((TextView) dialog().findViewById(R.id.dialog_et_gkphone)).setText("13633334444");
        dialog().findViewById(R.id.dialog_btn_sure).performClick();
        waitFor(() -> server.store().first("user", "phoneNumber", "13633334444") != null);
        assertNotEquals(Store.str(customer, "password"),
                Store.str(server.store().first("user", "phoneNumber", "13633334444"), "password"));
    }

    @Test
    public void inviteFriends() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickRow(myTab(PHONE, "小美"), "邀请好友");
        InviteFriendsActivity invite = next(InviteFriendsActivity.class);
        // The invite code shown is u1's; the page loads from the invite path.
        waitFor(() -> shows(invite, "K8M2QA"));
        assertTrue(loadedUrl(invite, R.id.invite_friends_wb).endsWith("/api/html/invite"));
        click(invite, R.id.invite_friends_ll_qq);
        // No QQ or WeChat client exists in the test environment, so each share button ends in its
        // install prompt.
        waitFor(() -> "请先安装QQ客户端".equals(toast()));
        click(invite, R.id.invite_friends_ll_wx);
        waitFor(() -> "请先安装微信客户端".equals(toast()));
    }

    @Test
    public void walletRulesAndRefusals() throws Exception {
        // without a session the wallet screens send the user to log in
        start(MemberCenterActivity.class);
        // The login screen is the next one started.
        next(LoginActivity.class);

        MemberCenterActivity centre = memberCentre();
        // a WeChat withdrawal needs the WeChat client's sign-in, which is not installed
        click(centre, R.id.member_center_tv_whithdraw);
        WhithdrawActivity withdraw = next(WhithdrawActivity.class);
        type(withdraw, R.id.withdraw_et_money, "10");
        click(withdraw, R.id.withdraw_tv_confirm);
        dialog().findViewById(R.id.dialog_tv_ok).performClick();
        // The withdrawal passes its checks and the confirm dialog, and only then stops at the
        // missing WeChat client.
        assertEquals("请先安装微信", toast());

        // a zero recharge is refused; WeChat Pay finds no client, and the order stays unpaid
        RechargeActivity recharge = start(RechargeActivity.class);
        type(recharge, R.id.recharge_et_input, "0");
        click(recharge, R.id.recharge_rl_wx);
        click(recharge, R.id.recharge_tv_cz);
        // An amount of 0 is refused with its own message, unlike the empty amount.
        waitFor(() -> "请输入正确的金额".equals(toast()));
        type(recharge, R.id.recharge_et_input, "50");
        click(recharge, R.id.recharge_tv_cz);
        // The 50 order is stored even though WeChat Pay cannot run, and the balance stays at
        // 268.50.
        waitFor(() -> "0".equals(Store.str(server.store().list("rechargeOrder").get(0), "payType")));
        assertEquals("268.50", Store.str(user("u1"), "balance"));
    }
}
