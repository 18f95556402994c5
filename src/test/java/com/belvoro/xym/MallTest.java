/*
 * Drives the home, search, expert, mall, coupon and cart screens against a local server and checks
 * list rows, started intents and stored records. Some tests post straight to the server with
 * OkHttp, with and without the app's session, to check refusals the screens alone don't reach. The
 * helpers at the end handle the usual chores. They find the current page of a ViewPager, count a
 * list's data rows without its headers, and tap list items. They also read queued start intents,
 * sum u1's cart from the store and play a pull-up gesture.
 */
package com.belvoro.xym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvoro.xym.activity.AllEvaluateActivity;
import com.belvoro.xym.activity.AllEvaluateDetailsActivity;
import com.belvoro.xym.activity.AllGoodsActivity;
import com.belvoro.xym.activity.AllProjectsActivity;
import com.belvoro.xym.activity.CommonWebViewActivity;
import com.belvoro.xym.activity.CouponListActivity;
import com.belvoro.xym.activity.ExpertTeamActivity;
import com.belvoro.xym.activity.ExpertTeamHPActivity;
import com.belvoro.xym.activity.FlashSaleActivity;
import com.belvoro.xym.activity.FlashSaleDetailActivity;
import com.belvoro.xym.activity.FreePlasticActivity;
import com.belvoro.xym.activity.GoodsDetailActivity;
import com.belvoro.xym.activity.GroupBuyingActivity;
import com.belvoro.xym.activity.GroupBuyingDetailActivity;
import com.belvoro.xym.activity.GroupPurchaseCenterActivity;
import com.belvoro.xym.activity.MainActivity;
import com.belvoro.xym.activity.OperationCaseActivity;
import com.belvoro.xym.activity.PlasticDetailsActivity;
import com.belvoro.xym.activity.ProjectsDetailActivity;
import com.belvoro.xym.activity.SearchActivity;
import com.belvoro.xym.activity.SearchResultActivity;
import com.belvoro.xym.activity.SpecialFieldActivity;
import com.belvoro.xym.activity.VoucherCenterActivity;
import com.belvoro.xym.entity.MallEntity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, search, experts and mall jobs. A tall screen shows whole lists. */
@Config(qualifiers = "h2000dp")
public class MallTest extends AppTestBase {

    // ---- home, search, experts ----

    @Test
    public void homeShowsBannerIconsPromosAndPagedDiaryFeed() throws Exception {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> shows(main, "精选"));
        AdapterView<?> grid = main.findViewById(R.id.home_ngv_type);
        // The type grid holds eight icons. Other tests tap positions 0 to 6, which open free
        // offers, group buys, flash sales, the encyclopedia, experts, cases and vouchers.
        assertEquals(8, grid.getCount());
        assertTrue(shows(main, "免费整形") && shows(main, "积分商城"));
        ListView feed = main.findViewById(R.id.home_lv);
        // The feed starts with five diaries, a pull-up loads a sixth, and picking the eye category
        // replaces it with four.
        assertEquals(5, feed.getCount());
        pullUp(main.findViewById(R.id.home_sl));
        waitFor(() -> feed.getCount() == 6);
        click(main, "眼部整形");
        waitFor(() -> feed.getCount() == 4);
        assertTrue(shows(main, "全切双眼皮第十天，基本消肿。"));

        // the first banner opens its page; promo slot 0 is a diary book, slot 1 a group buy
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        CommonWebViewActivity web = next(CommonWebViewActivity.class);
        assertTrue(shows(web, "夏季焕肤季"));
        assertTrue(loadedUrl(web, R.id.commen_webview).endsWith("/api/html/banner?id=bn1"));
        click(main, R.id.home_img_right_bottom);
        // started skips queued intents of other classes until it finds the named one.
        assertEquals("b1", started("DiaryBookDetailsActivity").getStringExtra("bookid"));
        click(main, R.id.home_img_left);
        assertEquals("p2", started("GroupBuyingDetailActivity").getStringExtra("groupId"));
    }

    @Test
    public void casesAreListedByCategory() throws Exception {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> shows(main, "精选"));
        clickItem(main.findViewById(R.id.home_ngv_type), 5);
        OperationCaseActivity cases = next(OperationCaseActivity.class);
        waitFor(() -> shows(cases, "鼻部整形"));
        ViewPager pages = cases.findViewById(R.id.common_vp);
        // Cases show six rows at first and four once the eye category is picked.
        waitFor(() -> rows(pages, R.id.operation_case_nlv) == 6);
        click(cases, "眼部整形");
        waitFor(() -> rows(pages, R.id.operation_case_nlv) == 4);
        assertTrue(shows(cases, "术后一个月，双眼皮很自然，妆都不用化了。"));
    }

    @Test
    public void encyclopediaEntryOpensItsDetail() throws Exception {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> shows(main, "精选"));
        clickItem(main.findViewById(R.id.home_ngv_type), 3);
        CommonWebViewActivity web = next(CommonWebViewActivity.class);
        String url = loadedUrl(web, R.id.commen_webview);
        String page = fetch(url, null);
        assertTrue(page.contains("内切祛眼袋"));
        // a tap on an entry calls the page's bridge with the entry's address
        Object bridge = shadowOf((WebView) web.findViewById(R.id.commen_webview)).getJavascriptInterface("android");
        Method tap = bridge.getClass().getDeclaredMethod("onIntentClick", String.class);
        // setAccessible lets the bridge method be called even if the bridge class is not public.
        tap.setAccessible(true);
        tap.invoke(bridge, "/api/html/baikeDetail?id=t3");
        settle();
        PlasticDetailsActivity detail = next(PlasticDetailsActivity.class);
        String detailUrl = loadedUrl(detail, R.id.plastic_details_web);
        assertTrue(detailUrl.endsWith("baikeDetail?id=t3"));
        assertTrue(fetch(detailUrl, null).contains("不留外部疤痕"));
    }

    @Test
    public void searchListsProjectsGoodsDoctorsAndDiariesAndKeepsHistory() throws Exception {
        MainActivity main = login();
        waitFor(() -> shows(main, "精选"));
        click(main, R.id.home_ll_title);
        SearchActivity search = next(SearchActivity.class);
        waitFor(() -> shows(search, "水光针"));
        assertTrue(shows(search, "双眼皮") && shows(search, "玻尿酸") && shows(search, "内切祛眼袋"));
        type(search, R.id.search_edt_key, "双眼皮");
        ((TextView) search.findViewById(R.id.search_edt_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = next(SearchResultActivity.class);
        ViewPager pages = result.findViewById(R.id.search_result_vp);
        waitFor(() -> rows(pages, R.id.search_result_plv) == 2);
        assertTrue(pageShows(pages, "韩式双眼皮") && pageShows(pages, "全切双眼皮"));
        click(result, "医生");
        waitFor(() -> rows(pages, R.id.search_result_plv) == 2);
        assertTrue(pageShows(pages, "李医生") && pageShows(pages, "赵医生"));
        click(result, "日记");
        waitFor(() -> rows(pages, R.id.search_result_plv) == 2);
        click(result, "商品");
        waitFor(() -> rows(pages, R.id.search_result_plv) == 0);
        // A new search from the results screen for the face-cream character lists the two matching
        // goods on the goods tab.
        type(result, R.id.search_result_edt_key, "面");
        ((TextView) result.findViewById(R.id.search_result_edt_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> pageShows(pages, "补水面膜") && pageShows(pages, "保湿面霜"));

        // the words head the history; clearing it empties the history, and a second clear is refused
        SearchActivity again = start(SearchActivity.class);
        waitFor(() -> shows(again, "水光针"));
        AdapterView<?> history = again.findViewById(R.id.search_ngv_history);
        assertEquals("面", history.getItemAtPosition(0));
        assertEquals("双眼皮", history.getItemAtPosition(1));
        assertEquals(4, history.getCount());
        click(again, R.id.search_tv_clear);
        waitFor(() -> history.getCount() == 0);
        assertTrue(server.store().where("searchRecord", "userId", "u1").isEmpty());
        click(again, R.id.search_tv_clear);
        assertEquals("暂无搜索历史", toast());
    }

    @Test
    public void expertTeamListsDoctorsByCategoryAndOpensAHomepageToFollow() throws Exception {
        MainActivity main = login();
        waitFor(() -> shows(main, "精选"));
        clickItem(main.findViewById(R.id.home_ngv_type), 4);
        ExpertTeamActivity team = next(ExpertTeamActivity.class);
        ViewPager pages = team.findViewById(R.id.common_vp);
        // Four doctors at first, two under the eye category.
        waitFor(() -> rows(pages, R.id.expert_team_nlv) == 4);
        click(team, "眼部整形");
        waitFor(() -> rows(pages, R.id.expert_team_nlv) == 2);
        assertTrue(pageShows(pages, "赵医生") && !pageShows(pages, "王医生"));
        // clickAround climbs from the doctor's name to the row's click area, because the row, not
        // the text, carries the listener.
        clickAround(team, "李医生", R.id.item_expert_team_ll_click);
        ExpertTeamHPActivity doctor = next(ExpertTeamHPActivity.class);
        waitFor(() -> shows(doctor, "李医生"));
        assertTrue(shows(doctor, "主任医师") && shows(doctor, "从业15余年"));
        // the doctor's cases: the diary books of eye projects
        waitFor(() -> ((AdapterView<?>) doctor.findViewById(R.id.expert_team_hp_ngv_zero)).getCount() == 4);
        click(doctor, R.id.expert_team_hp_img_attention);
        assertEquals("关注成功", toast());
        // After the attention tap, relation reports "1" for u1 and d1.
        assertEquals("1", backend.Views.relation(server.store(), server.store().find("user", "u1"), "d1"));
        click(doctor, R.id.expert_team_hp_ll_doctor_introduce);
        CommonWebViewActivity intro = next(CommonWebViewActivity.class);
        String url = loadedUrl(intro, R.id.commen_webview);
        assertTrue(fetch(url, null).contains("李医生擅长双眼皮"));
    }

    @Test
    public void leavingADoctorPageBeforeItsDetailsArrive() throws Exception {
        CountDownLatch asked = new CountDownLatch(1), left = new CountDownLatch(1);
        // The details handler signals once it is asked and then holds its answer for up to 10
        // seconds. The test destroys the screen while the request is pending, then lets the answer
        // through; settle runs the late callback, and the test passes if nothing throws.
        server.on("/api/home/selectDoctorDetails", req -> {
            asked.countDown();
            left.await(10, TimeUnit.SECONDS);
            return server.ok(new JsonObject());
        });
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExpertTeamHPActivity.class).putExtra("id", "d1");
        ActivityController<ExpertTeamHPActivity> doctor = Robolectric.buildActivity(ExpertTeamHPActivity.class, open).setup();
        waitFor(() -> asked.getCount() == 0);
        doctor.pause().stop().destroy();
        left.countDown();
        settle();
    }

    // ---- mall ----

    @Test
    public void mallTabShowsCategoriesZonesOffersAndProductsPerTab() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, "商城");
        ViewPager tabs = main.findViewById(R.id.shop_vp);
        waitFor(() -> pageShows(tabs, "眼部专场"));
        assertTrue(pageShows(tabs, "眼部整形") && pageShows(tabs, "注射美容") && !pageShows(tabs, "护肤品"));
        assertTrue(pageShows(tabs, "玻尿酸隆鼻") && pageShows(tabs, "开眼角") && pageShows(tabs, "内切祛眼袋"));
        // a zone's project opens its detail with its own photo, not the zone's banner
        ((ViewGroup) page(tabs).findViewById(R.id.item_special_rv_shape)).getChildAt(0).performClick();
        Intent zoneDetail = started("ProjectsDetailActivity");
        assertEquals("/img/product/" + zoneDetail.getStringExtra("projectId") + ".png", zoneDetail.getStringExtra("photo"));
        ListView projects = page(tabs).findViewById(R.id.project_nlv_buy);
        // pages of 15: the first holds all, the next adds none
        waitFor(() -> projects.getCount() == server.store().where("product", "type", "1").size());
        pullUp(page(tabs).findViewById(R.id.project_prsv));
        settle();
        assertEquals(server.store().where("product", "type", "1").size(), projects.getCount());
        click(main, "商品");
        waitFor(() -> pageShows(tabs, "护肤专场"));
        assertTrue(pageShows(tabs, "护肤品") && pageShows(tabs, "医用敷料") && !pageShows(tabs, "眼部整形"));
        assertTrue(pageShows(tabs, "补水面膜"));
        // a category cell opens its list, a row its detail
        clickItem(page(tabs).findViewById(R.id.goods_nlv_buy), 0);
        assertNotNull(started("GoodsDetailActivity").getStringExtra("goodsId"));
        clickItem(page(tabs).findViewById(R.id.goods_gnv_classify), 0);
        AllGoodsActivity goods = next(AllGoodsActivity.class);
        ListView rows = ((PullToRefreshBase<ListView>) goods.findViewById(R.id.all_goods_prlv)).getRefreshableView();
        // The goods category list is in the order the server returns.
        waitFor(() -> names(rows).equals("修护精华液,保湿面霜,防晒乳,补水面膜,氨基酸洁面乳"));
    }

    @Test
    public void categoryListSortsAndFilters() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, "商城");
        ViewPager tabs = main.findViewById(R.id.shop_vp);
        waitFor(() -> pageShows(tabs, "眼部整形"));
        clickItem(page(tabs).findViewById(R.id.project_gnv_classify), 0);
        AllProjectsActivity list = next(AllProjectsActivity.class);
        ListView rows = ((PullToRefreshBase<ListView>) list.findViewById(R.id.all_projects_prlv)).getRefreshableView();
        waitFor(() -> rows(rows) == 4);
        click(list, R.id.all_projects_ll_price);
        // The first price tap sorts ascending and the second descending; bespoke gives its own
        // order.
        waitFor(() -> names(rows).equals("开眼角,韩式双眼皮,内切祛眼袋,全切双眼皮"));
        click(list, R.id.all_projects_ll_price);
        waitFor(() -> names(rows).equals("全切双眼皮,内切祛眼袋,韩式双眼皮,开眼角"));
        click(list, R.id.all_projects_ll_bespoke);
        waitFor(() -> names(rows).equals("内切祛眼袋,开眼角,全切双眼皮,韩式双眼皮"));
        // price 4000 to 6000 with diary cash-back: only the one with diaries
        click(list, R.id.all_projects_ll_screen);
        View pop = popup().getContentView();
        ((TextView) pop.findViewById(R.id.pop_screen_et_low)).setText("4000");
        ((TextView) pop.findViewById(R.id.pop_screen_et_high)).setText("6000");
        // Welfare cell 3 adds the diary cash-back condition to the 4000 to 6000 price range.
        clickItem(pop.findViewById(R.id.pop_screen_gv_welfare), 3);
        pop.findViewById(R.id.pop_screen_tv_confirm).performClick();
        waitFor(() -> names(rows).equals("韩式双眼皮"));
        // the free-surgery welfare within the same prices: none
        click(list, R.id.all_projects_ll_screen);
        View pop2 = popup().getContentView();
        // The popup keeps the prices of the last filter.
        assertEquals("4000", text(pop2, R.id.pop_screen_et_low));
        clickItem(pop2.findViewById(R.id.pop_screen_gv_welfare), 0);
        pop2.findViewById(R.id.pop_screen_tv_confirm).performClick();
        waitFor(() -> rows(rows) == 0);
        // An empty result shows the no-data toast.
        assertEquals(list.getString(R.string.list_no_data), toast());
    }

    @Test
    public void specialZoneListsItsProjectsBySecondCategory() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, "商城");
        ViewPager tabs = main.findViewById(R.id.shop_vp);
        waitFor(() -> pageShows(tabs, "眼部专场"));
        page(tabs).findViewById(R.id.item_special_tv_shape).performClick();
        SpecialFieldActivity zone = next(SpecialFieldActivity.class);
        ViewPager pages = zone.findViewById(R.id.special_field_vp);
        waitFor(() -> pageShows(pages, "全切双眼皮"));
        // The zone's tabs are its second categories; switching to the eye-bag tab drops the eyelid
        // project.
        assertTrue(shows(zone, "双眼皮") && shows(zone, "眼袋"));
        click(zone, "眼袋");
        waitFor(() -> pageShows(pages, "内切祛眼袋") && !pageShows(pages, "全切双眼皮"));
        clickItem(page(pages).findViewById(R.id.special_field_nlv), 0);
        Intent detail = started("ProjectsDetailActivity");
        assertEquals("p7", detail.getStringExtra("projectId"));
        assertEquals("/img/product/p7.png", detail.getStringExtra("photo"));
    }

    @Test
    public void aZoneWithoutProjectsCanBePulled() throws Exception {
        // Seeds a zone sp9 that has no projects. Pulling its empty list must leave the screen
        // open.
        JsonObject empty = new JsonObject();
        empty.addProperty("ID", "sp9");
        empty.addProperty("activityType", "1");
        empty.addProperty("type", "1");
        empty.addProperty("activityName", "鼻部专场");
        server.store().add("activity", empty);
        SpecialFieldActivity zone = start(SpecialFieldActivity.class, new Intent(RuntimeEnvironment.getApplication(), SpecialFieldActivity.class)
                .putExtra("type", "1").putExtra("activityName", "鼻部专场").putExtra("activityId", "sp9"));
        settle();
        pullUp(zone.findViewById(R.id.special_field_prsv));
        assertFalse(zone.isFinishing());
    }

    @Test
    public void flashSalesListProjectsAndGoodsWithCountDowns() throws Exception {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> shows(main, "精选"));
        clickItem(main.findViewById(R.id.home_ngv_type), 2);
        FlashSaleActivity sale = next(FlashSaleActivity.class);
        ViewPager kinds = sale.findViewById(R.id.flash_sale_vp);
        // page(kinds) is null until the pager has a page, so that is checked before reading the
        // inner pager's two rows.
        waitFor(() -> page(kinds) != null && rows(inner(kinds, R.id.flash_sale_list_vp), R.id.flash_sale_prlv) == 2);
        assertTrue(pageShows(kinds, "皮肤美容") && pageShows(kinds, "点阵激光") && pageShows(kinds, "光子嫩肤"));
        assertTrue(pageShows(kinds, "距离活动结束") && pageShows(kinds, "￥999"));
        click(sale, "商品");
        waitFor(() -> rows(inner(kinds, R.id.flash_sale_list_vp), R.id.flash_sale_prlv) == 2);
        assertTrue(pageShows(kinds, "保湿面霜") && pageShows(kinds, "氨基酸洁面乳"));
    }

    @Test
    public void groupBuysAreListedFromHomeAndFromTheMall() throws Exception {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> shows(main, "精选"));
        clickItem(main.findViewById(R.id.home_ngv_type), 1);
        GroupPurchaseCenterActivity center = next(GroupPurchaseCenterActivity.class);
        ViewPager kinds = center.findViewById(R.id.flash_sale_vp);
        waitFor(() -> page(kinds) != null && rows(inner(kinds, R.id.group_purchase_center_list_vp), R.id.group_purchase_center_prlv) == 2);
        // The group center lists nose projects; the silicone one, whose group buy has not started,
        // is left out.
        assertTrue(pageShows(kinds, "鼻综合") && pageShows(kinds, "玻尿酸隆鼻") && !pageShows(kinds, "硅胶隆鼻"));
        click(center, "商品");
        waitFor(() -> pageShows(kinds, "医用冷敷贴"));

        click(main, "商城");
        ViewPager tabs = main.findViewById(R.id.shop_vp);
        waitFor(() -> pageShows(tabs, "眼部专场"));
        click(main, R.id.project_tv_group_buying);
        GroupBuyingActivity buying = next(GroupBuyingActivity.class);
        ViewPager pages = buying.findViewById(R.id.group_buying_vp);
        waitFor(() -> rows(pages, R.id.flash_sale_prlv) == 2);
        // The first data row opens the group-buy detail with a groupId.
        clickRow(page(pages).findViewById(R.id.flash_sale_prlv), 0);
        assertNotNull(started("GroupBuyingDetailActivity").getStringExtra("groupId"));
    }

    @Test
    public void freeOffersAreListedByCategory() throws Exception {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> shows(main, "精选"));
        clickItem(main.findViewById(R.id.home_ngv_type), 0);
        FreePlasticActivity free = next(FreePlasticActivity.class);
        ViewPager pages = free.findViewById(R.id.free_plastic_vp);
        waitFor(() -> pageShows(pages, "开眼角"));
        click(free, "皮肤美容");
        waitFor(() -> pageShows(pages, "激光祛痣") && !pageShows(pages, "开眼角"));
        clickRow(page(pages).findViewById(R.id.flash_sale_prlv), 0);
        assertEquals("p11", started("ProjectsDetailActivity").getStringExtra("projectId"));
    }

    @Test
    public void goodsAndProjectPagesAddToCartAndBuyNow() throws Exception {
        MainActivity main = login();
        click(main, "商城");
        ViewPager tabs = main.findViewById(R.id.shop_vp);
        waitFor(() -> pageShows(tabs, "眼部专场"));
        clickNamed(page(tabs).findViewById(R.id.project_nlv_buy), "韩式双眼皮");
        ProjectsDetailActivity project = next(ProjectsDetailActivity.class);
        waitFor(() -> shows(project, "恢复期有点长，不过很满意。"));
        assertTrue(shows(project, "若溪") && shows(project, "术后一个月，双眼皮很自然，妆都不用化了。"));
        // liking its diary and tapping again un-likes it
        click(project, R.id.projects_detail_tv_like);
        assertEquals("点赞成功", toast());
        click(project, R.id.projects_detail_tv_like);
        assertEquals("取消点赞成功", toast());
        // After the like and the unlike, dy2 has one zan row.
        assertEquals(1, server.store().where("zan", "targetId", "dy2").size());
        // The counts are taken first, so the checks after the add taps compare against them rather
        // than fixed totals.
        int p1 = cart("p1"), g4 = cart("g4");
        click(project, R.id.projects_detail_tv_add_shop);
        assertEquals("加入购物车成功", toast());
        click(project, R.id.projects_detail_tv_buy);
        Intent order = started("FirmorderGoodsActivity");
        assertEquals("[p1]", order.getStringArrayListExtra("id").toString());
        assertEquals("1", order.getStringExtra("type"));

        click(main, "商品");
        waitFor(() -> pageShows(tabs, "护肤专场"));
        clickNamed(page(tabs).findViewById(R.id.goods_nlv_buy), "防晒乳");
        GoodsDetailActivity goods = next(GoodsDetailActivity.class);
        waitFor(() -> shows(goods, "防晒乳"));
        assertTrue(shows(goods, "￥128") && shows(goods, "￥158"));
        click(goods, R.id.goods_detail_tv_add_shop);
        click(goods, R.id.goods_detail_tv_add_shop);
        // Two adds on the goods page raise g4 by two, and the project page's single add raised p1
        // by one.
        assertEquals(g4 + 2, cart("g4"));
        assertEquals(p1 + 1, cart("p1"));
        // the cart badge counts all the user's pieces
        waitFor(() -> text(goods, R.id.goods_detail_tv_number).equals(String.valueOf(cart(null))));
        click(goods, R.id.goods_detail_tv_buy);
        order = started("FirmorderGoodsActivity");
        // Buy now sends an amount of 1 for g4 whatever the cart holds.
        assertEquals("[1]", order.getStringArrayListExtra("amount").toString());
        assertEquals("[g4]", order.getStringArrayListExtra("id").toString());
        assertEquals("0", order.getStringExtra("type"));
    }

    @Test
    public void flashSaleAndGroupBuyPagesUseActivityPricesAndRefuseBeforeTheStart() throws Exception {
        login();
        // detail builds the intent a project row sends, with type "1" and the product's photo
        // path; the sale shows its activity price 999 and the group buy 9800.
        FlashSaleDetailActivity sale = start(FlashSaleDetailActivity.class, detail(FlashSaleDetailActivity.class, "saleId", "p9"));
        waitFor(() -> shows(sale, "点阵激光"));
        assertTrue(shows(sale, "￥999"));
        click(sale, R.id.flash_sale_detail_tv_add_shop);
        assertEquals("加入购物车成功", toast());
        GroupBuyingDetailActivity group = start(GroupBuyingDetailActivity.class, detail(GroupBuyingDetailActivity.class, "groupId", "p10"));
        waitFor(() -> shows(group, "鼻综合"));
        assertTrue(shows(group, "￥9800"));
        int p10 = cart("p10");
        click(group, R.id.group_buying_detail_tv_add_shop);
        assertEquals(p10 + 1, cart("p10"));
        // a group buy that has not started yet
        int p8 = cart("p8");
        // p8's group buy has not started, so both add and buy are refused with a toast and its
        // cart count stays the same.
        GroupBuyingDetailActivity soon = start(GroupBuyingDetailActivity.class, detail(GroupBuyingDetailActivity.class, "groupId", "p8"));
        waitFor(() -> shows(soon, "硅胶隆鼻"));
        click(soon, R.id.group_buying_detail_tv_add_shop);
        assertEquals("活动未开始", toast());
        click(soon, R.id.group_buying_detail_tv_buy);
        assertEquals("活动未开始", toast());
        assertEquals(p8, cart("p8"));
    }

    @Test
    public void evaluationsAreListedAndOneOpens() throws Exception {
        ProjectsDetailActivity project = start(ProjectsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProjectsDetailActivity.class).putExtra("projectId", "p1"));
        waitFor(() -> shows(project, "恢复期有点长，不过很满意。"));
        click(project, R.id.projects_detail_ll_all);
        AllEvaluateActivity all = next(AllEvaluateActivity.class);
        PullToRefreshBase<ListView> list = all.findViewById(R.id.all_evaluate_prlv);
        waitFor(() -> rows(list.getRefreshableView()) == 2);
        assertTrue(shows(all, "医生很专业，效果自然。") && shows(all, "安然"));
        // clickRow adds the header count, so 1 taps the second evaluation, whose detail shows only
        // that evaluation.
        clickRow(list, 1);
        AllEvaluateDetailsActivity one = next(AllEvaluateDetailsActivity.class);
        waitFor(() -> shows(one, "医生很专业，效果自然。"));
        assertFalse(shows(one, "恢复期有点长，不过很满意。"));
    }

    @Test
    public void voucherCenterClaimsCoupons() throws Exception {
        MainActivity main = login();
        waitFor(() -> shows(main, "精选"));
        clickItem(main.findViewById(R.id.home_ngv_type), 6);
        VoucherCenterActivity center = next(VoucherCenterActivity.class);
        ViewPager pages = center.findViewById(R.id.coupon_vp);
        waitFor(() -> rows(pages, R.id.voucher_center_plv) == 2);
        assertTrue(pageShows(pages, "眼部项目券") && pageShows(pages, "已领取") && pageShows(pages, "立即领取"));
        // Claiming turns the last claim button into claimed, and the store gets one userCoupon row
        // for cp1.
        click(center, "立即领取");
        waitFor(() -> !pageShows(pages, "立即领取"));
        assertEquals(1, server.store().where("userCoupon", "couponId", "cp1").size());
        // goods coupons: the only one of cp3 is gone
        click(center, "商品优惠");
        waitFor(() -> pageShows(pages, "已抢完"));
        // Tapping the sold-out coupon adds nothing, so cp3 keeps its single row.
        click(center, "已抢完");
        assertEquals(1, server.store().where("userCoupon", "couponId", "cp3").size());
    }

    @Test
    public void couponPopUpClaimsAndMyCouponsListThemByState() throws Exception {
        MainActivity main = login();
        ProjectsDetailActivity project = start(ProjectsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProjectsDetailActivity.class).putExtra("projectId", "p1"));
        waitFor(() -> shows(project, "满3000减300"));
        click(project, R.id.projects_detail_rl_voucher);
        // The voucher popup is the latest dialog. Claiming its first coupon fills my coupons with
        // one unused entry, one used and one expired.
        Dialog pop = ShadowDialog.getLatestDialog();
        ListView coupons = pop.findViewById(R.id.dialog_voucher_lv);
        waitFor(() -> coupons.getCount() == 2);
        coupons.getChildAt(0).findViewById(R.id.item_voucher_tv_receive).performClick();
        settle();
        assertEquals("领取成功", toast());

        click(main, "我的");
        clickRow(main, "优惠券");
        CouponListActivity mine = next(CouponListActivity.class);
        ViewPager pages = mine.findViewById(R.id.coupon_vp);
        waitFor(() -> pageShows(pages, "眼部项目券"));
        assertEquals(1, rows(pages, R.id.coupon_list_plv));
        click(mine, "已使用");
        waitFor(() -> pageShows(pages, "全场项目券") && rows(pages, R.id.coupon_list_plv) == 1);
        click(mine, "已过期");
        waitFor(() -> pageShows(pages, "新年项目券") && rows(pages, R.id.coupon_list_plv) == 1);
    }

    @Test
    public void cartAndCouponRulesAreKeptByTheServer() throws Exception {
        login();
        GoodsDetailActivity mask = start(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsDetailActivity.class).putExtra("goodsId", "g5"));
        waitFor(() -> shows(mask, "补水面膜"));
        click(mask, R.id.goods_detail_tv_add_shop);
        // g5 is out of stock, so adding is refused and its cart count stays 0.
        assertEquals("库存不足", toast());
        assertEquals(0, cart("g5"));
        // with the session: a coupon held, one sold out, one expired
        OkHttpClient session = OkHttpUtils.getInstance().getOkHttpClient();
        assertEquals("您已领取过该优惠券", post(session, "/api/xym/product/mallProduct/authc/getCoupon", "couponId", "cp2").get("message").getAsString());
        assertEquals("优惠券已抢完", post(session, "/api/xym/product/mallProduct/authc/getCoupon", "couponId", "cp3").get("message").getAsString());
        assertEquals("优惠券已失效", post(session, "/api/xym/product/mallProduct/authc/getCoupon", "couponId", "cp4").get("message").getAsString());
        assertEquals("活动未开始", post(session, "/api/xym/shopping/xymShoppingCar/authc/save", "product.id", "p8").get("message").getAsString());
        assertEquals("商品已不存在", post(session, "/api/xym/product/mallProduct/get", "id", "none").get("message").getAsString());
        // without it: the cart, claims and my coupons ask for a login
        OkHttpClient none = new OkHttpClient();
        assertEquals(-1, post(none, "/api/xym/shopping/xymShoppingCar/authc/save", "product.id", "g4").get("code").getAsInt());
        assertEquals(-1, post(none, "/api/xym/product/mallProduct/authc/getCoupon", "couponId", "cp1").get("code").getAsInt());
        assertEquals(-1, post(none, "/api/xym/usercoupon/xymUserCoupon", "pageNo", "1").get("code").getAsInt());
        assertEquals(-1, post(none, "/api/search/deleteRecord", "pageNo", "1").get("code").getAsInt());
    }

    // ---- helpers ----

    /** The rows of the pull-to-refresh list of the pager's current page. */
    @SuppressWarnings("unchecked")
    private static int rows(ViewPager pager, int listId) {
        // -1 while the page or list isn't there yet, so a wait for 0 rows can't pass before the
        // list exists.
        View list = page(pager) == null ? null : page(pager).findViewById(listId);
        return list == null ? -1 : rows(((PullToRefreshBase<ListView>) list).getRefreshableView());
    }

    private static boolean pageShows(ViewPager pager, String text) {
        return page(pager) != null && findText(page(pager), text) != null;
    }

    /** The data rows of a list (without its header). */
    private static int rows(ListView list) {
        // getCount of a list with headers includes them, so they are subtracted to get data rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /** Taps data row r (from 0) of a pull-to-refresh list. */
    private static void clickRow(PullToRefreshBase<ListView> view, int r) throws Exception {
        // Data row r sits after the header rows, so r is offset by their count.
        clickItem(view.getRefreshableView(), r + view.getRefreshableView().getHeaderViewsCount());
    }

    /** Posts one param to the stand-in with the client's cookies; the answer's envelope. */
    private JsonObject post(OkHttpClient client, String path, String key, String value) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(new FormBody.Builder().add(key, value).build()).build();
        try (Response response = client.newCall(request).execute()) {
            // The body is parsed as the JSON envelope whose code and message fields the tests
            // read.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The intent a project list row sends for the product (type "1"). */
    private static Intent detail(Class<?> cls, String key, String id) {
        // The photo follows /img/product/<id>.png, the same path the zone and project rows send.
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("type", "1").putExtra(key, id)
                .putExtra("photo", "/img/product/" + id + ".png");
    }

    /** How many of the product (null: of all) u1's cart holds. */
    private int cart(String productId) {
        // Sums num over u1's cart rows for the product, or over all rows when productId is null.
        // For example, g4 with num 2 and p1 with num 1 give cart("g4") = 2 and cart(null) = 3.
        int n = 0;
        for (JsonObject c : server.store().where("cart", "userId", "u1")) {
            if (productId == null || Store.str(c, "productId").equals(productId)) n += (int) Store.num(c, "num");
        }
        return n;
    }

    /** Taps the row of a product list showing the product. */
    private static void clickNamed(ListView list, String name) throws Exception {
        // The position is the name's index in names(list) plus the header count; with one header,
        // the third name is item 3.
        clickItem(list, list.getHeaderViewsCount() + Arrays.asList(names(list).split(",")).indexOf(name));
    }

    /** The pager with the id on the pager's current page (tabs inside a tab). */
    private static ViewPager inner(ViewPager pager, int id) {
        return page(pager).findViewById(id);
    }

    /** The names of a product list's rows, in order. */
    private static String names(ListView list) {
        StringBuilder out = new StringBuilder();
        // Items are cast to MallEntity.DataBean, so this only reads lists whose adapter holds that
        // type.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            out.append(out.length() > 0 ? "," : "").append(((MallEntity.DataBean) list.getAdapter().getItem(i)).getName());
        }
        return out.toString();
    }

    /** Clicks the view with the id that holds the text shown (a row's click area). */
    private static void clickAround(Activity activity, String text, int id) throws Exception {
        View v = findText(activity.getWindow().getDecorView(), text);
        // Climbs parent by parent until the id matches, so the text must lie inside a view with
        // that id.
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** The intent of the next activity the app asked to start whose class name ends so (not started). */
    private static Intent started(String simpleName) {
        Intent intent;
        // Intents of other classes are consumed and dropped on the way, so a later call cannot
        // find them.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().endsWith("." + simpleName));
        assertNotNull(simpleName + " was not started", intent);
        return intent;
    }

    /** Taps item pos of a list or grid. */
    private static void clickItem(AdapterView<?> view, int pos) throws Exception {
        // The child index is the position minus the first visible one, so the item must be laid
        // out on screen.
        view.performItemClick(view.getChildAt(pos - view.getFirstVisiblePosition()), pos, view.getItemIdAtPosition(pos));
        settle();
    }

    /** Drags a pull-to-refresh view up from its end: it loads the next page. */
    private static void pullUp(PullToRefreshBase<?> view) throws Exception {
        View inner = view.getRefreshableView();
        // Scrolling to the end first puts the inner view at its bottom edge, where an upward drag
        // counts as a pull-up rather than a scroll.
        if (inner instanceof ScrollView) {
            inner.scrollTo(0, ((ScrollView) inner).getChildAt(0).getHeight());
        } else if (inner instanceof ListView) {
            ((ListView) inner).setSelection(((ListView) inner).getCount() - 1);
        }
        settle();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The drag starts at the centre and moves 40 and then 400 pixels up before release, with
        // events 20 ms apart. The final settle lets the next page load.
        float[] ys = {y, y - 40, y - 400, y - 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }
}
