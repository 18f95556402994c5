/*
 * Drives the app's screens under Robolectric against a local server and checks both what the
 * screens show and what ends up in the server's records, read and seeded through server.store().
 * Most tests log in first and then walk one flow: the four inquiry steps, resuming a draft, the
 * list of my inquiries, the sign-in web page, the task centre, the integral mall, score detail and
 * exchange records. The rule tests near the end write records straight into the store, then open
 * screens twice to show that points, tasks and exchanges are not counted again on a repeat visit.
 * They also check that a screen opened without a session leads to login. The helpers at the bottom
 * open the inquiry draft dialog and the mall, and read the class of the screen the app last asked
 * to start.
 */
package com.belvoro.xym;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.GridView;
import android.widget.RadioButton;

import com.belvoro.xym.activity.AddPartActivity;
import com.belvoro.xym.activity.CommonWebViewActivity;
import com.belvoro.xym.activity.ExchangeRecordActivity;
import com.belvoro.xym.activity.FirmorderGoodsActivity;
import com.belvoro.xym.activity.InquieyFourActivity;
import com.belvoro.xym.activity.InquiryOneActivity;
import com.belvoro.xym.activity.InquiryThreeActivity;
import com.belvoro.xym.activity.InquiryTwoActivity;
import com.belvoro.xym.activity.InquisitionActivity;
import com.belvoro.xym.activity.InquisitionDetailActivity;
import com.belvoro.xym.activity.IntegralDiscountActivity;
import com.belvoro.xym.activity.IntegralGoodsdetailActivity;
import com.belvoro.xym.activity.IntegralMallActivity;
import com.belvoro.xym.activity.IntegralProjectdetailActivity;
import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.activity.MainActivity;
import com.belvoro.xym.activity.ScoreDetailActivity;
import com.belvoro.xym.activity.SignInActivity;
import com.belvoro.xym.activity.TaskCenterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Consultation and points jobs: the four-step inquiry, my inquiries, sign-in, tasks, the integral mall. */
@Config(qualifiers = "h2000dp")
public class InquiryPointsTest extends AppTestBase {

    // ---- inquiries ----

    @Test
    public void startsANewInquiryThroughItsFourSteps() throws Exception {
        MainActivity main = login();
        // Answering the draft dialog with the cancel button drops the seeded draft ar1, so the
        // store no longer finds it before step one opens.
        openInquiry(main, "取消");
        assertNull("the draft is dropped", server.store().find("askRecord", "ar1"));
        InquiryOneActivity one = next(InquiryOneActivity.class);
        // With no part chosen yet, next is refused with a toast and step one stays open.
        click(one, R.id.inquiry_one_btn_next);
        assertEquals("请选择您希望改善的部位", toast());

        click(one, "添加");
        AddPartActivity add = next(AddPartActivity.class);
        // The part list fills in asynchronously, so the test waits for the later entry before it
        // clicks both rows.
        waitFor(() -> shows(add, "开眼角"));
        clickRow(add, "双眼皮");
        clickRow(add, "开眼角");
        click(add, "完成");
        finishInto(one, add);
        // The yes choice here is what the resume test later finds checked when the draft holds
        // plastiCundergo "1".
        click(one, R.id.inquiry_one_rb_yes);
        click(one, R.id.inquiry_one_btn_next);

        InquiryTwoActivity two = next(InquiryTwoActivity.class);
        click(two, R.id.inquiry_two_rb_operation);
        click(two, R.id.inquiry_two_rb_moderate);
        clickRow(two, "高血压");
        clickRow(two, "其他");
        type(two, R.id.inquiry_two_et_medicalhistory, "二十岁时做过阑尾手术");
        click(two, R.id.inquiry_two_btn_next);

        InquiryThreeActivity three = next(InquiryThreeActivity.class);
        type(three, R.id.inquiry_three_et_medicine, "无");
        type(three, R.id.inquiry_three_et_allergy, "青霉素");
        type(three, R.id.inquiry_three_et_add, "恢复期多久？");
        // Step three's next button reuses the id inquiry_two_btn_next, so the click goes by that
        // id.
        click(three, R.id.inquiry_two_btn_next);

        InquieyFourActivity four = next(InquieyFourActivity.class);
        GridView grid = four.findViewById(R.id.inquiryfour_gv_pic);
        // The photo grid is filled asynchronously; the new inquiry expects two cells, while the
        // resumed draft in the next test expects one.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        click(four, R.id.inquiryfour_btn_commit);
        assertEquals("请将照片上传完整", toast());
        // Each cell is filled by tapping it, choosing the album in the dialog and picking the face
        // image; commit is refused until both cells are set.
        for (int i = 0; i < 2; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            clickIn(dialog(), "相册");
            pick(four, "face");
        }
        click(four, R.id.inquiryfour_btn_commit);
        // After a commit the app returns to the main screen with the find tab selected.
        MainActivity back = next(MainActivity.class);
        assertTrue(back.findViewById(R.id.main_tv_find).isSelected());

        // The test takes the last of u1's askRecord rows as the new one and checks its fields. The
        // chosen parts are joined with commas in click order, with their ids ap1,ap3 and one c1
        // per part; status is "1", and photos holds two entries.
        List<JsonObject> mine = server.store().where("askRecord", "userId", "u1");
        JsonObject a = mine.get(mine.size() - 1);
        assertEquals("1", Store.str(a, "status"));
        assertEquals("双眼皮,开眼角", Store.str(a, "cateGorys"));
        assertEquals("ap1,ap3", Store.str(a, "cateGorysIds"));
        assertEquals("c1,c1", Store.str(a, "firstDict"));
        assertEquals("双眼皮,开眼角", Store.str(a, "plasticGorys"));
        assertEquals("1", Store.str(a, "cureWay"));
        assertEquals("高血压,其他", Store.str(a, "medicalHistory"));
        assertEquals("青霉素", Store.str(a, "allergy"));
        assertEquals(2, a.getAsJsonObject("photos").size());
    }

    @Test
    public void resumesTheDraftInquiry() throws Exception {
        // Seeds the draft ar1 with a nose part, yes for undergo, cureWay "0", priceNorm "2" and a
        // medical history, so the resumed steps have something to show again.
        JsonObject draft = server.store().find("askRecord", "ar1");
        draft.addProperty("cateGorys", "隆鼻");
        draft.addProperty("cateGorysIds", "ap4");
        draft.addProperty("firstDict", "c2");
        draft.addProperty("plastiCundergo", "1");
        draft.addProperty("plasticGorys", "隆鼻");
        draft.addProperty("cureWay", "0");
        draft.addProperty("priceNorm", "2");
        draft.addProperty("medicalHistory", "糖尿病");
        MainActivity main = login();
        // Confirming the draft dialog resumes ar1 instead of dropping it.
        openInquiry(main, "确认");
        InquiryOneActivity one = next(InquiryOneActivity.class);
        waitFor(() -> shows(one, "隆鼻"));
        assertTrue(((RadioButton) one.findViewById(R.id.inquiry_one_rb_yes)).isChecked());
        click(one, R.id.inquiry_one_btn_next);
        InquiryTwoActivity two = next(InquiryTwoActivity.class);
        // cureWay "0" shows as the weizhewng radio checked and priceNorm "2" as quality checked;
        // waiting on the first one covers the asynchronous load.
        waitFor(() -> ((RadioButton) two.findViewById(R.id.inquiry_two_rb_weizhewng)).isChecked());
        assertTrue(((RadioButton) two.findViewById(R.id.inquiry_two_rb_quality)).isChecked());
        // Choosing cheap sets priceNorm to "0"; the store check at the end reads that value from
        // the same draft object.
        click(two, R.id.inquiry_two_rb_cheap);
        click(two, R.id.inquiry_two_btn_next);
        InquiryThreeActivity three = next(InquiryThreeActivity.class);
        click(three, R.id.inquiry_two_btn_next);
        InquieyFourActivity four = next(InquieyFourActivity.class);
        waitFor(() -> ((GridView) four.findViewById(R.id.inquiryfour_gv_pic)).getAdapter().getCount() == 1);
        // After the resumed steps u1 has four askRecord rows, so going through the draft adds no
        // new record.
        assertEquals(4, server.store().where("askRecord", "userId", "u1").size());
        assertEquals("隆鼻", Store.str(draft, "plasticGorys"));
        assertEquals("0", Store.str(draft, "priceNorm"));
        // medicalHistory is only checked by its prefix, so text added after the seeded disease
        // still passes.
        assertTrue(Store.str(draft, "medicalHistory").startsWith("糖尿病"));
    }

    @Test
    public void listsMyInquiriesAndFollowsTheAnsweringDoctor() throws Exception {
        MainActivity main = login();
        click(main, R.id.main_tv_my);
        waitFor(() -> shows(main, "问诊"));
        clickRow(main, "问诊");
        InquisitionActivity list = next(InquisitionActivity.class);
        waitFor(() -> shows(list, "隆鼻"));
        // Each status text belongs to one of the seeded records: the doctor refused, the doctor
        // replied, and still waiting.
        assertTrue(shows(list, "医师拒绝了您的问诊") && shows(list, "医师回复了您的问诊") && shows(list, "等待医生回复..."));

        // Tapping the row for the spot-removal record opens the web page of ar4 rather than the
        // detail screen.
        clickRow(list, "祛斑");
        assertTrue(loadedUrl(next(CommonWebViewActivity.class), R.id.commen_webview).endsWith("/api/html/askDetail?id=ar4"));

        // The see link of the replied record ar2 opens the detail screen with the doctor's name,
        // title and scheme page.
        View see = row(list, "双眼皮,开眼角").findViewById(R.id.item_inquisition_ll_see);
        see.performClick();
        InquisitionDetailActivity detail = next(InquisitionDetailActivity.class);
        assertTrue(shows(detail, "李医生") && shows(detail, "主任医师"));
        String url = loadedUrl(detail, R.id.inquisition_detail_web_inquiry_scheme);
        assertTrue(url.endsWith("/api/html/askDone2?id=ar2"));
        // Fetching the scheme page with the WebView's cookie returns the doctor's answer text.
        assertTrue(fetch(url, CookieManager.getInstance().getCookie(url)).contains("恢复期约两周"));
        // Tapping the identification image follows the doctor; the follow table then holds exactly
        // one row for d1.
        click(detail, R.id.inquisition_detail_img_identification);
        waitFor(() -> "关注成功".equals(toast()));
        assertEquals(1, server.store().where("follow", "beFollowId", "d1").size());
    }

    // ---- points ----

    @Test
    public void signsInOnThePageWithTheSessionCookie() throws Exception {
        MainActivity main = login();
        click(main, R.id.main_tv_my);
        click(main, R.id.my_tv_sign_in);
        SignInActivity sign = next(SignInActivity.class);
        String url = loadedUrl(sign, R.id.sign_in_wv);
        assertTrue(url.endsWith("/api/html/luck?isMobile=true"));
        String cookie = CookieManager.getInstance().getCookie(url);
        // The page's cookie carries the session the login set, and the fetches below reuse it to
        // act as u1.
        assertTrue(cookie.contains("SESSION="));

        // u1 starts with 125 points. A first sign request adds 10 for 135, a second one the same
        // day is refused and adds nothing, and the user record keeps 135.
        assertTrue(fetch(url, cookie).contains("我的积分：125"));
        assertTrue(fetch(url, cookie, "sign", "1").contains("签到成功，获得10积分。我的积分：135"));
        assertTrue(fetch(url, cookie, "sign", "1").contains("今日已签到"));
        assertEquals("135", Store.str(server.store().find("user", "u1"), "integral"));

        // The rules link opens the rules page in the common web view.
        click(sign, "活动规则");
        assertTrue(loadedUrl(next(CommonWebViewActivity.class), R.id.commen_webview).endsWith("/api/html/activityRules"));
    }

    @Test
    public void taskCentreShowsTasksPointsAndLevelAndLeadsToThem() throws Exception {
        MainActivity main = login();
        click(main, R.id.main_tv_my);
        waitFor(() -> shows(main, "任务中心"));
        clickRow(main, "任务中心");
        TaskCenterActivity tasks = next(TaskCenterActivity.class);
        waitFor(() -> shows(tasks, "我的积分：125"));
        // The member level, the 22-point total and the like progress 1/50 all come from the seeded
        // records.
        assertTrue(shows(tasks, "普通会员") && shows(tasks, "完成全部可得22积分") && shows(tasks, "累计点赞(1/50)"));
        // Each pair maps a task row's text to the simple class name that tapping its state should
        // start; the task text is the assertion message, so a failure names the task.
        String[][] routes = {{"发布帖子", "PostActivity"}, {"发表评论", "MainActivity"}, {"每日签到", "SignInActivity"},
                {"完善个人信息", "PersonInfoActivity"}, {"累计发帖(0/10)", "MainActivity"}};
        for (String[] r : routes) {
            row(tasks, r[0]).findViewById(R.id.item_task_center_tv_state).performClick();
            assertEquals(r[0], "com.belvoro.xym.activity." + r[1], startedClass());
        }
        // The share task starts nothing and is refused with a toast instead.
        row(tasks, "分享二维码").findViewById(R.id.item_task_center_tv_state).performClick();
        assertEquals("邀请功能未开启！", toast());
    }

    @Test
    public void integralMallListsItemsAndTheirMorePages() throws Exception {
        IntegralMallActivity mall = openMall();
        // The header shows u1's 125 points, and each row shows the item's own numbers, such as the
        // cup's 175 and 1 and the mask's 49.
        assertEquals("125", text(mall, R.id.integral_mall_tv_current));
        View cup = row(mall, "定制保温杯");
        assertEquals("175", text(cup, R.id.item_Integral_discount_tv_short_integral));
        assertEquals("1", text(cup, R.id.item_Integral_discount_tv_num));
        assertEquals("49", text(row(mall, "补水面膜5片装"), R.id.item_Integral_discount_tv_surplus_price));

        // Both more entries open IntegralDiscountActivity with different lists: the first includes
        // the cup and excludes the mask, and the second does the reverse.
        click(mall, R.id.integral_mall_ll_more_zero);
        IntegralDiscountActivity zero = next(IntegralDiscountActivity.class);
        waitFor(() -> shows(zero, "便携化妆镜"));
        assertTrue(shows(zero, "定制保温杯") && shows(zero, "小气泡清洁") && !shows(zero, "补水面膜5片装"));
        click(mall, R.id.integral_mall_ll_more_discount);
        IntegralDiscountActivity discount = next(IntegralDiscountActivity.class);
        waitFor(() -> shows(discount, "光子嫩肤体验"));
        assertTrue(shows(discount, "补水面膜5片装") && !shows(discount, "定制保温杯"));
    }

    @Test
    public void redeemsAnItemUpToTheOrderScreen() throws Exception {
        IntegralMallActivity mall = openMall();
        clickRow(mall, "便携化妆镜");
        IntegralGoodsdetailActivity goods = next(IntegralGoodsdetailActivity.class);
        waitFor(() -> shows(goods, "120积分"));
        click(goods, R.id.integral_goodsdetail_tv_buy);
        // The buy tap is checked by the intent it sends for the order screen: goods send ip5 in a
        // one-element id list with type "0" and sendType "0", and projects send type "1".
        Intent order = shadowOf(goods).getNextStartedActivity();
        assertEquals(FirmorderGoodsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("ip5", order.getStringArrayListExtra("id").get(0));
        assertEquals("0", order.getStringExtra("type"));
        assertEquals("0", order.getStringExtra("sendType"));

        clickRow(mall, "光子嫩肤体验");
        IntegralProjectdetailActivity project = next(IntegralProjectdetailActivity.class);
        waitFor(() -> shows(project, "￥199+200积分"));
        click(project, R.id.integral_prodetail_tv_buy);
        order = shadowOf(project).getNextStartedActivity();
        assertEquals("ip4", order.getStringArrayListExtra("id").get(0));
        assertEquals("1", order.getStringExtra("type"));
    }

    @Test
    public void scoreDetailShowsEarnedAndSpentPoints() throws Exception {
        IntegralMallActivity mall = openMall();
        click(mall, "积分明细");
        ScoreDetailActivity detail = next(ScoreDetailActivity.class);
        // The default tab lists earned entries such as the +500 registration gift; the spend tab
        // lists the -300 mask exchange and hides earned ones.
        waitFor(() -> shows(detail, "+500积分"));
        assertTrue(shows(detail, "注册赠送") && shows(detail, "+5积分") && !shows(detail, "积分兑换：定制保温杯"));
        click(detail, "消费");
        waitFor(() -> shows(detail, "-300积分"));
        assertTrue(shows(detail, "积分兑换：补水面膜5片装") && !shows(detail, "注册赠送"));
    }

    @Test
    public void exchangeRecordsListMyExchangesAndOpenTheItem() throws Exception {
        IntegralMallActivity mall = openMall();
        click(mall, R.id.integral_mall_ll_record_exchange);
        ExchangeRecordActivity records = next(ExchangeRecordActivity.class);
        waitFor(() -> shows(records, "定制保温杯"));
        assertTrue(shows(records, "补水面膜5片装"));
        // The surplus price block is hidden on the cup's record row.
        assertEquals(View.GONE, row(records, "定制保温杯").findViewById(R.id.item_exchange_record_ll_surplus_price).getVisibility());
        clickRow(records, "定制保温杯");
        // Tapping a record starts a screen with the item id ip1 as its id extra.
        assertEquals("ip1", shadowOf(records).getNextStartedActivity().getStringExtra("id"));
    }

    // ---- rules ----

    @Test
    public void pointsNeedASessionTasksCountOnceAndPaidOrdersAreKept() throws Exception {
        // Without a session, score detail sends the app to the login screen.
        start(ScoreDetailActivity.class);
        waitFor(() -> LoginActivity.class.getName().equals(startedClass()));

        // Seeds a note by u1 with type and status "0". The task centre then shows the post task
        // done and 130 points, that is the 125 start plus 5.
        JsonObject post = new JsonObject();
        post.addProperty("userId", "u1");
        post.addProperty("type", "0");
        post.addProperty("status", "0");
        server.store().add("note", post);
        login();
        // Opening the centre twice still shows 130, so the post task counts once and sign-in stays
        // open.
        for (int i = 0; i < 2; i++) {
            TaskCenterActivity tasks = start(TaskCenterActivity.class);
            waitFor(() -> shows(tasks, "我的积分：130"));
            assertEquals("已完成", text(row(tasks, "发布帖子"), R.id.item_task_center_tv_state));
            assertEquals("去完成", text(row(tasks, "每日签到"), R.id.item_task_center_tv_state));
        }

        // an order paid with 120 points, as OrderRoutes keeps it
        JsonObject order = new JsonObject();
        // Seeds a paid order of 120 points with one orderItem for ip5, and sets u1's balance to 10
        // as it stands after paying.
        order.addProperty("userId", "u1");
        order.addProperty("status", "1");
        order.addProperty("totalIntegral", "120");
        server.store().add("order", order);
        JsonObject item = new JsonObject();
        // The item links to the order through the order's ID field, read back after add.
        item.addProperty("orderId", Store.str(order, "ID"));
        item.addProperty("productId", "ip5");
        item.addProperty("name", "便携化妆镜");
        item.addProperty("quantity", "1");
        item.addProperty("usedintegral", "120");
        server.store().add("orderItem", item);
        server.store().find("user", "u1").addProperty("integral", "10");
        // Opening exchange records twice leaves one exchange row for ip5. The spend tab then lists
        // it and the balance stays 10, so the points are not deducted again.
        for (int i = 0; i < 2; i++) {
            ExchangeRecordActivity records = start(ExchangeRecordActivity.class);
            waitFor(() -> shows(records, "便携化妆镜"));
        }
        assertEquals(1, server.store().where("exchange", "productId", "ip5").size());
        ScoreDetailActivity detail = start(ScoreDetailActivity.class);
        click(detail, "消费");
        waitFor(() -> shows(detail, "积分兑换：便携化妆镜"));
        assertEquals("10", Store.str(server.store().find("user", "u1"), "integral"));
    }

    @Test
    public void inquiriesAreTheSessionUsersOwn() throws Exception {
        // Without a session, the inquiry list sends the app to login.
        start(InquisitionActivity.class);
        waitFor(() -> LoginActivity.class.getName().equals(startedClass()));
        // A second user who has no inquiries gets the no-data toast and sees none of u1's records.
        login("13900000001", PASSWORD);
        InquisitionActivity list = start(InquisitionActivity.class);
        waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.list_no_data).equals(toast()));
        assertFalse(shows(list, "隆鼻"));
        // Opening step one with u1's record ar2 as this user is refused with a not-found toast.
        start(InquiryOneActivity.class, new Intent(RuntimeEnvironment.getApplication(), InquiryOneActivity.class).putExtra("recordId", "ar2"));
        waitFor(() -> "问诊记录不存在".equals(toast()));
    }

    // ---- helpers ----

    /** Find tab → publish → 图文 (inquiry); the draft dialog is answered with button. */
    private void openInquiry(MainActivity main, String button) throws Exception {
        // Taps the find tab, publish and the popup's image-text entry. It waits until a dialog
        // shows the given button text before clicking, because the dialog can appear later.
        click(main, R.id.main_tv_find);
        click(main, R.id.fragment_find_tv_publish);
        popup().getContentView().findViewById(R.id.release_tv_tw).performClick();
        waitFor(() -> dialog() != null && findText(dialog().getWindow().getDecorView(), button) != null);
        clickIn(dialog(), button);
    }

    /** Home → 积分商城, loaded. */
    private IntegralMallActivity openMall() throws Exception {
        MainActivity main = login();
        waitFor(() -> shows(main, "积分商城"));
        clickRow(main, "积分商城");
        IntegralMallActivity mall = next(IntegralMallActivity.class);
        waitFor(() -> shows(mall, "定制保温杯"));
        return mall;
    }

    /** The class of the screen the app asked to start last, or null. */
    private static String startedClass() {
        // getNextStartedActivity consumes the intent it returns, so each call yields a different
        // one; null means nothing is left.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
