/*
 * Drives the app's cart, order confirmation, payment, order list, refund, review, address and
 * package-card screens under Robolectric, then checks both what the screens show and what the
 * backend Store holds afterwards. The helpers at the top chain the common flow: confirm opens the
 * confirmation screen with the same extras the cart sends, submit walks it through the submit
 * screen to the payment screen, and payByBalance finishes with the password dialog. All tests
 * share the server's seeded data for user u1 and edit Store records directly to set up cases, so
 * the expected counts and sums rest on that seed plus whatever the test itself added. Many steps
 * wait for asynchronous loads before clicking, because the next click needs the loaded data.
 */
package com.belvoro.xym;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.xym.activity.AddressManageActivity;
import com.belvoro.xym.activity.AddressNewActivity;
import com.belvoro.xym.activity.AllProjectsActivity;
import com.belvoro.xym.activity.ApplyRefundActivity;
import com.belvoro.xym.activity.EvaluateActivity;
import com.belvoro.xym.activity.EvaluateSeeActivity;
import com.belvoro.xym.activity.FirmorderGoodsActivity;
import com.belvoro.xym.activity.GroupBuyingDetailActivity;
import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.activity.MainActivity;
import com.belvoro.xym.activity.MyOrderActivity;
import com.belvoro.xym.activity.MyOrderDetailCommodityActivity;
import com.belvoro.xym.activity.MyOrderDetailProjectActivity;
import com.belvoro.xym.activity.PackagesCardActivity;
import com.belvoro.xym.activity.PackagesCardDetailActivity;
import com.belvoro.xym.activity.PaySettingActivity;
import com.belvoro.xym.activity.PaySuccessActivity;
import com.belvoro.xym.activity.PaymentActivity;
import com.belvoro.xym.activity.RefundReasonActivity;
import com.belvoro.xym.activity.SelectCardActivity;
import com.belvoro.xym.activity.SelectCouponActivity;
import com.belvoro.xym.activity.SettingActivity;
import com.belvoro.xym.activity.ShopCarActivity;
import com.belvoro.xym.activity.SubmitOrderActivity;
import com.belvoro.xym.view.StarBarTouch;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, order and payment jobs and the rules they rest on. */
public class OrderTest extends AppTestBase {

    // ---- helpers ----

    private Store st() {
        // Every helper and test reads and writes this same Store held by the test server, so a
        // record edited here is what later requests from the screens see.
        return server.store();
    }

    /** Logs in as the seeded user and opens a cell of the my tab. */
    private MainActivity myTab() throws Exception {
        // The my tab is reached only after a login, and the wait on the cart cell text makes sure
        // the tab has drawn before a caller clicks one of its rows.
        MainActivity main = login();
        click(main, R.id.main_tv_my);
        waitFor(() -> shows(main, "购物车"));
        return main;
    }

    /** Clicks the view id inside the row that shows text. */
    private static void clickInRow(Activity a, String text, int id) throws Exception {
        // The click goes to a child of the row rather than the row itself, which is how per-row
        // controls such as the add or select buttons are reached; settle follows so callers assert
        // on the result.
        row(a, text).findViewById(id).performClick();
        settle();
    }

    /** How many rows the pull-to-refresh list under root shows. */
    private static int count(View root, int listId) {
        ListView list = ((PullToRefreshListView) root.findViewById(listId)).getRefreshableView();
        // The refreshable ListView counts its header views in getCount, so subtracting them leaves
        // only data rows; an empty list gives zero.
        return list.getCount() - list.getHeaderViewsCount();
    }

    /** The order confirmation as the cart or a detail page opens it. */
    private static FirmorderGoodsActivity confirm(String type, String sendType, String id, String amount) throws Exception {
        // Builds the same extras the cart's settle button sends (checked in editTheCart):
        // one-element lists for id and amount, plus sendType and type. The tests use type "1" with
        // an empty sendType for projects and type "0" with sendType "0" for mailed goods.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FirmorderGoodsActivity.class)
                .putStringArrayListExtra("id", new ArrayList<>(Collections.singletonList(id)))
                .putStringArrayListExtra("amount", new ArrayList<>(Collections.singletonList(amount)))
                .putExtra("sendType", sendType).putExtra("type", type);
        FirmorderGoodsActivity firm = start(FirmorderGoodsActivity.class, i);
        // Waits until the first goods row's title view exists, that is until the product has
        // loaded and its row is inflated, since the totals are only meaningful after that.
        waitFor(() -> firm.findViewById(R.id.item_firmorder_goods_tv_title) != null);
        return firm;
    }

    /** Submits the confirmed order and opens the payment screen. */
    private static PaymentActivity submit(FirmorderGoodsActivity firm) throws Exception {
        click(firm, R.id.firmorder_goods_tv_submit);
        SubmitOrderActivity submit = next(SubmitOrderActivity.class);
        click(submit, R.id.submitorder_goods_tv_submit);
        // Submitting places the order asynchronously; waiting until some activity start is queued
        // keeps next() from looking before the payment screen has been requested.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(PaymentActivity.class);
    }

    /** Submits the confirmed order: the submit screen and the payment screen show the same amounts. */
    private static void submitShows(FirmorderGoodsActivity firm, String money, String arrive) throws Exception {
        click(firm, R.id.firmorder_goods_tv_submit);
        SubmitOrderActivity submit = next(SubmitOrderActivity.class);
        // These are the submit screen's figures before the order is placed; the last line checks
        // the payment screen shows the same money string.
        assertEquals(money, text(submit, R.id.submitorder_goods_tv_money));
        assertEquals(arrive, text(submit, R.id.submitorder_goods_tv_arrive));
        click(submit, R.id.submitorder_goods_tv_submit);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(shows(next(PaymentActivity.class), money));
    }

    /** Pays on the payment screen by balance with the pay password. */
    private static void payByBalance(PaymentActivity pay, String password) throws Exception {
        // The balance option is picked only once the screen has loaded and shown a balance.
        waitFor(() -> !text(pay, R.id.payment_tv_balance).isEmpty());
        click(pay, R.id.payment_rl_balance);
        click(pay, R.id.payment_tv_confirm);
        ((TextView) dialog().findViewById(R.id.dialog_pet_pwd)).setText(password);
        // The password was typed into the dialog that confirm opened; sure submits it, and settle
        // lets the payment request finish before the caller checks the outcome.
        dialog().findViewById(R.id.dialog_pay_tv_sure).performClick();
        settle();
    }

    /** The shown page of my orders. */
    private static View page(MyOrderActivity a) {
        // The orders screen keeps one page per tab in its ViewPager; this returns the page
        // currently shown, so every order count and row lookup below is relative to the selected
        // tab.
        return page((ViewPager) a.findViewById(R.id.my_order_vp));
    }

    /** Opens a tab of my orders and waits for its list. */
    private static void tab(MyOrderActivity a, String title) throws Exception {
        click(a, title);
        // Waits for at least one row, so tab() only suits tabs that are expected to list orders; a
        // tab with none would keep the wait going.
        waitFor(() -> orders(a) > 0);
    }

    /** How many orders the shown page lists. */
    private static int orders(MyOrderActivity a) {
        return count(page(a), R.id.my_order_plv);
    }

    /** The row of the shown page for the order number. */
    private static View orderRow(MyOrderActivity a, String indentNum) {
        // Order rows are told apart only by this label, the prefix followed by the order number.
        return row(page(a), "订单号：" + indentNum);
    }

    /**
     * Opens one of the order-state cells on the my tab, which lands on the orders screen with that
     * state's tab selected, and waits until its list has rows.
     */
    private MyOrderActivity myOrders(String cell) throws Exception {
        clickRow(myTab(), cell);
        MyOrderActivity a = next(MyOrderActivity.class);
        waitFor(() -> orders(a) > 0);
        return a;
    }

    private JsonObject newestOrder() {
        // Takes the last of u1's orders from the Store, so callers read it right after creating an
        // order; with no orders at all, get(-1) throws.
        List<JsonObject> orders = st().where("order", "userId", "u1");
        return orders.get(orders.size() - 1);
    }

    /** Gives u1 a project coupon for any category: 100 off from 1000 on. */
    private void giveCoupon() {
        JsonObject c = new JsonObject();
        c.addProperty("name", "全场项目券");
        c.addProperty("isProduct", "1");
        c.addProperty("categoryId", "");
        c.addProperty("price", "100");
        c.addProperty("useCondition", "1000");
        c.addProperty("beginTime", "2024-01-01 00:00:00");
        c.addProperty("endTime", "2099-12-31 23:59:59");
        JsonObject uc = new JsonObject();
        uc.addProperty("userId", "u1");
        // The user coupon points at the coupon by the ID the Store gave it on add, and isUsed "0"
        // marks it as not yet used.
        uc.addProperty("couponId", Store.str(st().add("coupon", c), "ID"));
        uc.addProperty("isUsed", "0");
        st().add("userCoupon", uc);
    }

    // ---- cart ----

    @Test
    public void editTheCart() throws Exception {
        clickRow(myTab(), "购物车");
        ShopCarActivity cart = next(ShopCarActivity.class);
        waitFor(() -> shows(cart, "防晒乳"));
        assertTrue(shows(cart, "水光针") && shows(cart, "光子嫩肤") && shows(cart, "医用冷敷贴"));
        // rows open their running group buy or flash sale
        clickRow(cart, "医用冷敷贴");
        // getNextStartedActivity also removes the intent from Robolectric's queue, so the next
        // check reads only the start caused by the flash-sale row.
        Intent group = shadowOf(cart).getNextStartedActivity();
        assertEquals(GroupBuyingDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("g2", group.getStringExtra("groupId"));
        clickRow(cart, "光子嫩肤");
        assertEquals("p3", shadowOf(cart).getNextStartedActivity().getStringExtra("saleId"));

        // the project group: 1280 + 399 (flash sale)
        click(cart, R.id.shop_car_iv_sel_project);
        // Selecting the project group sums its rows: 1280 + 399 = 1679.00.
        assertEquals("￥1679.00", text(cart, R.id.shop_car_tv_total_money));

        // edit: one more 防晒乳, delete 医用冷敷贴
        click(cart, R.id.shop_car_iv_sel_project);
        click(cart, "编辑");
        clickInRow(cart, "防晒乳", R.id.num_tv_add);
        clickInRow(cart, "医用冷敷贴", R.id.item_shop_car_iv_sel);
        click(cart, "完成");
        // The quantity change reaches the Store only once editing is finished, hence the wait on
        // cart3's num reading 3.
        waitFor(() -> Store.str(st().find("cart", "cart3"), "num").equals("3"));
        click(cart, "编辑");
        click(cart, "删除");
        waitFor(() -> !shows(cart, "医用冷敷贴"));
        // Deleting removes cart4 from the Store outright, leaving u1 with three cart rows.
        assertNull(st().find("cart", "cart4"));
        assertEquals(3, st().where("cart", "userId", "u1").size());
        click(cart, "完成");

        // settle the goods group: 3 x 128
        click(cart, R.id.shop_car_iv_sel_commodity);
        // 3 units at 128 each: 3 x 128 = 384.00.
        assertEquals("￥384.00", text(cart, R.id.shop_car_tv_total_money));
        click(cart, "结算");
        Intent settle = shadowOf(cart).getNextStartedActivity();
        assertEquals(FirmorderGoodsActivity.class.getName(), settle.getComponent().getClassName());
        // Goods settle with type "0", and ids and amounts travel as parallel lists: one product g4
        // with amount 3.
        assertEquals("0", settle.getStringExtra("type"));
        assertEquals("[g4]", settle.getStringArrayListExtra("id").toString());
        assertEquals("[3]", settle.getStringArrayListExtra("amount").toString());
    }

    // ---- confirm and submit ----

    @Test
    public void confirmAndSubmitAnOrder() throws Exception {
        login();
        // The coupon is added before the confirmation screen opens, so the coupon list loaded from
        // there already includes it.
        giveCoupon();
        FirmorderGoodsActivity firm = confirm("1", "", "p5", "1");
        View root = firm.getWindow().getDecorView();
        assertEquals("小美", text(root, R.id.firmorder_projects_tv_name));
        assertEquals("13800000000", text(root, R.id.firmorder_goods_tv_tel));
        assertEquals("￥1280.00", text(root, R.id.firmorder_goods_tv_money));

        click(firm, R.id.item_firmorder_goods_tv_coupon);
        SelectCouponActivity coupons = next(SelectCouponActivity.class);
        clickRow(coupons, "全场项目券");
        finishInto(firm, coupons);
        assertEquals("满1000减100", text(root, R.id.item_firmorder_goods_tv_coupon));
        // The 1280 project meets the 1000 condition, so 100 comes off: 1280 - 100 = 1180.00.
        assertEquals("￥1180.00", text(root, R.id.firmorder_goods_tv_money));
        // The contact name is edited after the coupon is chosen; the stored order's userName
        // checks that the edited value, not the preset one, was submitted.
        type(firm, R.id.firmorder_projects_tv_name, "林小美");

        PaymentActivity pay = submit(firm);
        assertTrue(shows(pay, "￥1180.00"));
        JsonObject o = newestOrder();
        assertEquals("1180.00", Store.str(o, "total"));
        assertEquals("0", Store.str(o, "status"));
        assertEquals("林小美", Store.str(o, "userName"));
        // The payment screen receives the new order's ID as its orderId extra.
        assertEquals(o.get("ID").getAsString(), pay.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void aPointsOnlyOrderIsPaidOnSubmit() throws Exception {
        login();
        JsonObject u = st().find("user", "u1");
        // 500 points is less than the 800 the item costs, so the first submit must be refused.
        u.addProperty("integral", "500");
        // 小气泡清洁: 800 points, no money
        FirmorderGoodsActivity firm = confirm("1", "", "ip3", "1");
        assertEquals("800", text(firm, R.id.firmorder_goods_tv_integral));
        click(firm, R.id.firmorder_goods_tv_submit);
        SubmitOrderActivity submit = next(SubmitOrderActivity.class);
        click(submit, R.id.submitorder_goods_tv_submit);
        waitFor(() -> "积分不足".equals(toast()));
        // The refused submit creates no order: u1 still has only its seven seeded orders.
        assertTrue(st().where("order", "userId", "u1").size() == 7);

        u.addProperty("integral", "1000");
        FirmorderGoodsActivity again = confirm("1", "", "ip3", "1");
        click(again, R.id.firmorder_goods_tv_submit);
        SubmitOrderActivity paid = next(SubmitOrderActivity.class);
        click(paid, R.id.submitorder_goods_tv_submit);
        // With 1000 points the order needs no money, so the submit screen finishes itself and goes
        // to the success screen rather than to payment; 1000 - 800 leaves 200 points.
        waitFor(paid::isFinishing);
        assertEquals("支付成功", toast());
        next(PaySuccessActivity.class);
        assertEquals("1", Store.str(newestOrder(), "status"));
        assertEquals("200", Store.str(u, "integral"));
    }

    // ---- pay ----

    @Test
    public void payAnOrderWithTheBalance() throws Exception {
        login();
        // With a pay password set, choosing balance leads to the password dialog; without one it
        // leads to the pay settings screen, as the payment checks test shows.
        st().find("user", "u1").addProperty("payPassword", "123456");
        FirmorderGoodsActivity firm = confirm("0", "0", "g4", "1");
        View root = firm.getWindow().getDecorView();
        assertEquals("北京市 北京市 朝阳区建国路88号", text(root, R.id.firmorder_goods_tv_address));
        // For this mailed item the arrive field shows 10.00 next to the 128 item.
        assertEquals("￥10.00", text(root, R.id.firmorder_goods_tv_arrive));
        // another address
        click(firm, R.id.firmorder_goods_rl);
        AddressManageActivity addresses = next(AddressManageActivity.class);
        clickRow(addresses, "上海市 上海市 徐汇区漕溪北路100号");
        finishInto(firm, addresses);
        assertEquals("上海市 上海市 徐汇区漕溪北路100号", text(root, R.id.firmorder_goods_tv_address));

        PaymentActivity pay = submit(firm);
        // The item's 128 plus the 10.00 shown at confirmation gives the 138.00 to pay.
        assertTrue(shows(pay, "￥138.00"));
        payByBalance(pay, "123456");
        assertEquals("支付成功", toast());
        PaySuccessActivity done = next(PaySuccessActivity.class);
        click(done, R.id.success_btn);
        next(MainActivity.class);

        JsonObject o = newestOrder();
        assertEquals("1", Store.str(o, "status"));
        assertEquals("上海市 上海市 徐汇区漕溪北路100号", Store.str(o, "address"));
        // The seeded balance of 268.50 less 138 leaves 130.50.
        assertEquals("130.50", Store.str(st().find("user", "u1"), "balance"));
        List<JsonObject> log = st().where("balanceLog", "userId", "u1");
        assertEquals("-138.00", Store.str(log.get(log.size() - 1), "money"));
        // The balance log records the payment as a negative amount with type "5"; paying with a
        // package card at checkout is logged with type "6".
        assertEquals("5", Store.str(log.get(log.size() - 1), "type"));
    }

    // ---- my orders ----

    @Test
    public void seeMyOrdersByStateAndTheirDetails() throws Exception {
        // Each tab filters u1's seven seeded orders by state, so the counts below follow that
        // seed.
        MyOrderActivity a = myOrders("待付款");
        assertEquals(1, orders(a));
        assertEquals("商品等待付款", text(orderRow(a, "202405061000000001"), R.id.item_order_tv_order_state));
        tab(a, "全部");
        assertEquals(7, orders(a));
        tab(a, "待评价");
        assertEquals(2, orders(a));
        assertEquals("项目已完成", text(orderRow(a, "202405031000000004"), R.id.item_order_tv_order_state));
        tab(a, "退款");
        assertEquals(1, orders(a));
        assertEquals("退款中", text(orderRow(a, "202404301000000007"), R.id.item_order_tv_order_state));

        tab(a, "已付款");
        assertEquals(3, orders(a));
        // A project order opens the project detail screen and a goods order opens the commodity
        // detail screen, chosen by the order's kind.
        orderRow(a, "202405051000000002").findViewById(R.id.item_order_ll).performClick();
        MyOrderDetailProjectActivity project = next(MyOrderDetailProjectActivity.class);
        waitFor(() -> shows(project, "￥1280.00"));
        assertTrue(shows(project, "021-60001234") && shows(project, "水光针"));
        orderRow(a, "202405041000000003").findViewById(R.id.item_order_ll).performClick();
        MyOrderDetailCommodityActivity goods = next(MyOrderDetailCommodityActivity.class);
        waitFor(() -> shows(goods, "￥198.00"));
        assertTrue(shows(goods, "小美   13800000000") && shows(goods, "北京市 北京市 朝阳区建国路88号") && shows(goods, "确认收货"));
    }

    // ---- cancel, delete, confirm receipt ----

    @Test
    public void cancelDeleteAndConfirmReceipt() throws Exception {
        MyOrderActivity a = myOrders("待付款");
        orderRow(a, "202405061000000001").findViewById(R.id.item_order_tv_btn1).performClick();
        assertEquals("确定要取消吗？", text(dialog().getWindow().getDecorView(), R.id.dialog_tv));
        dialog().findViewById(R.id.dialog_tv_ok).performClick();
        // Cancelling takes the row off the unpaid tab; the wait accepts either an empty list or
        // the row being gone, and the Store status becomes "6".
        waitFor(() -> orders(a) == 0 || findText(page(a), "订单号：202405061000000001") == null);
        assertEquals("6", Store.str(st().find("order", "o1"), "status"));

        tab(a, "全部");
        View cancelled = orderRow(a, "202405061000000001");
        // A cancelled order offers delete and buy-again in place of its earlier buttons.
        assertEquals("删除", text(cancelled, R.id.item_order_tv_btn1));
        assertEquals("重新购买", text(cancelled, R.id.item_order_tv_btn2));
        orderRow(a, "202405011000000006").findViewById(R.id.item_order_tv_btn1).performClick();
        dialog().findViewById(R.id.dialog_tv_ok).performClick();
        // Deleting o6 removes it from the Store, so the all tab drops from 7 to 6 rows.
        waitFor(() -> orders(a) == 6);
        assertNull(st().find("order", "o6"));

        orderRow(a, "202405041000000003").findViewById(R.id.item_order_tv_btn2).performClick();
        waitFor(() -> "确认收货成功！".equals(toast()));
        // Confirming receipt sets status "7", after which the row's second button turns into the
        // review button.
        assertEquals("7", Store.str(st().find("order", "o3"), "status"));
        waitFor(() -> text(orderRow(a, "202405041000000003"), R.id.item_order_tv_btn2).equals("去评价"));
    }

    // ---- buy again ----

    @Test
    public void buyAnOrderAgain() throws Exception {
        MyOrderActivity a = myOrders("待付款");
        tab(a, "全部");
        // On the cancelled o6 the second button is buy-again, which opens the confirmation screen
        // filled with its item.
        orderRow(a, "202405011000000006").findViewById(R.id.item_order_tv_btn2).performClick();
        FirmorderGoodsActivity firm = next(FirmorderGoodsActivity.class);
        waitFor(() -> shows(firm, "防晒乳"));
        View root = firm.getWindow().getDecorView();
        assertEquals("x1", text(root, R.id.item_firmorder_goods_tv_count));
        assertEquals("￥128.00", text(root, R.id.firmorder_goods_tv_money));
        assertEquals("￥10.00", text(root, R.id.firmorder_goods_tv_arrive));
        PaymentActivity pay = submit(firm);
        assertTrue(shows(pay, "￥138.00"));
        // The new order's first item is g4, the product of the order being bought again.
        assertEquals("g4", Store.str(st().where("orderItem", "orderId", Store.str(newestOrder(), "ID")).get(0), "productId"));
    }

    // ---- refund ----

    @Test
    public void applyForARefund() throws Exception {
        MyOrderActivity a = myOrders("已付款");
        orderRow(a, "202405051000000002").findViewById(R.id.item_order_ll).performClick();
        MyOrderDetailProjectActivity detail = next(MyOrderDetailProjectActivity.class);
        waitFor(() -> shows(detail, "水光针"));
        clickInRow(detail, "水光针", R.id.item_order_item_tv_btn);
        ApplyRefundActivity apply = next(ApplyRefundActivity.class);
        // The refund amount is filled with the item's paid 1280.00.
        waitFor(() -> shows(apply, "1280.00元"));
        click(apply, R.id.apply_refund_tv_submit);
        // Submitting without a reason is refused with a toast and does not finish the screen.
        assertEquals("请选择退款原因", toast());

        click(apply, R.id.apply_refund_tv_reason);
        RefundReasonActivity reasons = next(RefundReasonActivity.class);
        assertTrue(shows(reasons, "不想要了"));
        clickRow(reasons, "买错了");
        finishInto(apply, reasons);
        assertTrue(shows(apply, "退款原因   买错了"));
        type(apply, R.id.apply_refund_tv_describe, "预约时间冲突");
        click(apply, R.id.apply_refund_tv_submit);
        waitFor(apply::isFinishing);
        assertEquals("退款提交成功，请等待后台审核", toast());
        JsonObject item = st().find("orderItem", "oi2");
        // The refund is stored on the order item oi2, not on the order, with refundStatus "1", the
        // sum and the chosen reason.
        assertEquals("1", Store.str(item, "refundStatus"));
        assertEquals("1280.00", Store.str(item, "refundSum"));
        assertEquals("买错了", Store.str(item, "refundCause"));
        tab(a, "退款");
        // The refunding order now joins the seeded one, so the refund tab goes from 1 to 2 rows.
        assertEquals(2, orders(a));
    }

    // ---- evaluate ----

    @Test
    public void evaluateAnOrderAndSeeIt() throws Exception {
        MyOrderActivity a = myOrders("待评价");
        orderRow(a, "202405031000000004").findViewById(R.id.item_order_tv_btn2).performClick();
        EvaluateActivity evaluate = next(EvaluateActivity.class);
        View row = row(evaluate, "光子嫩肤");
        StarBarTouch service = row.findViewById(R.id.evaluate_star_service);
        float mid = service.getWidth() / 2f;
        // An ACTION_UP at half the service bar's width; the stored comment later holds 3.0 for
        // service, while the untouched effect bar stays at 5.0.
        service.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, mid, 1, 0));
        ((TextView) row.findViewById(R.id.evaluate_edt)).setText("医生很耐心，效果自然");
        AdapterView<?> grid = row.findViewById(R.id.evaluate_gv);
        // Tapping the first grid cell opens the photo source dialog, where the album option leads
        // to pick().
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        dialog().findViewById(R.id.pop_sel_tv_album).performClick();
        pick(evaluate, "face");
        click(evaluate, R.id.evaluate_tv_publish);
        waitFor(evaluate::isFinishing);

        assertEquals("1", Store.str(st().find("order", "o4"), "isEvaluate"));
        JsonObject c = st().first("productComment", "orderId", "o4");
        assertEquals("医生很耐心，效果自然", Store.str(c, "content"));
        assertEquals("3.0", Store.str(c, "serviceStar"));
        assertEquals("5.0", Store.str(c, "effectStar"));
        // Photos are stored as one "|"-separated string, and the test expects two entries in it.
        assertEquals(2, Store.str(c, "photo").split("\\|").length);

        tab(a, "全部");
        // Once o4 is reviewed, the same second button opens the review viewer instead of the
        // review editor.
        orderRow(a, "202405031000000004").findViewById(R.id.item_order_tv_btn2).performClick();
        EvaluateSeeActivity see = next(EvaluateSeeActivity.class);
        waitFor(() -> shows(see, "医生很耐心，效果自然"));
        assertTrue(shows(see, "光子嫩肤"));
    }

    // ---- addresses ----

    @Test
    public void manageMyAddresses() throws Exception {
        MainActivity main = myTab();
        clickRow(main, "设置");
        SettingActivity settings = next(SettingActivity.class);
        click(settings, R.id.setting_rl_address);
        AddressManageActivity list = next(AddressManageActivity.class);
        waitFor(() -> shows(list, "北京市 北京市 朝阳区建国路88号"));

        click(list, R.id.address_manage_ll_add);
        AddressNewActivity add = next(AddressNewActivity.class);
        // An empty form is refused on the name first.
        click(add, R.id.address_new_tv_save);
        assertEquals("请输入姓名", toast());
        type(add, R.id.address_new_et_name, "林女士");
        type(add, R.id.address_new_et_phone, "13611112222");
        click(add, R.id.address_new_tv_area);
        PopupWindow popup = popup();
        // Confirming the area popup without scrolling takes its first entries, which is the area
        // asserted next.
        findText(popup.getContentView(), "确定").performClick();
        assertEquals("北京市 北京市 东城区", text(add, R.id.address_new_tv_area));
        type(add, R.id.address_new_edt_detail, "东四十条1号");
        click(add, R.id.address_new_tv_save);
        waitFor(add::isFinishing);
        JsonObject added = st().first("address", "userName", "林女士");
        // A newly added address is not the default.
        assertEquals("0", Store.str(added, "isDefault"));

        // the new address becomes the default, a2 goes, a1 is edited
        click(settings, R.id.setting_rl_address);
        AddressManageActivity again = next(AddressManageActivity.class);
        // The two seeded addresses plus the new one make three rows.
        waitFor(() -> count(again.getWindow().getDecorView(), R.id.address_manage_prlv) == 3);
        clickInRow(again, "北京市 北京市 东城区东四十条1号", R.id.item_address_ll_default);
        waitFor(() -> Store.str(added, "isDefault").equals("1"));
        // Making the new address the default clears a1's flag, so only one address holds it.
        assertEquals("0", Store.str(st().find("address", "a1"), "isDefault"));
        clickInRow(again, "上海市 上海市 徐汇区漕溪北路100号", R.id.item_address_tv_delete);
        assertEquals("您是否确定删除？", text(dialog().getWindow().getDecorView(), R.id.dialog_tv));
        dialog().findViewById(R.id.dialog_tv_ok).performClick();
        waitFor(() -> count(again.getWindow().getDecorView(), R.id.address_manage_prlv) == 2);
        // Deleting a2 removes it from the Store, leaving two rows.
        assertNull(st().find("address", "a2"));
        clickInRow(again, "北京市 北京市 朝阳区建国路88号", R.id.item_address_tv_edit);
        AddressNewActivity edit = next(AddressNewActivity.class);
        waitFor(() -> text(edit, R.id.address_new_edt_detail).equals("建国路88号"));
        type(edit, R.id.address_new_edt_detail, "建国路99号");
        click(edit, R.id.address_new_tv_save);
        waitFor(edit::isFinishing);
        assertEquals("建国路99号", Store.str(st().find("address", "a1"), "inAddress"));
        // Editing a1's detail keeps its isDefault at "0" as set above.
        assertEquals("0", Store.str(st().find("address", "a1"), "isDefault"));
    }

    // ---- package cards ----

    @Test
    public void buyAndUseAPackageCard() throws Exception {
        st().find("user", "u1").addProperty("payPassword", "123456");
        clickRow(myTab(), "套餐卡");
        PackagesCardActivity cards = next(PackagesCardActivity.class);
        waitFor(() -> shows(cards, "适用项目：水光针"));
        // A card u1 already owns shows the bought label on the sale list.
        assertEquals("已购买", text(row(cards, "适用项目：眼部整形"), R.id.item_packages_card_tv_btn));
        clickInRow(cards, "适用项目：水光针", R.id.item_packages_card_tv_btn);
        PackagesCardDetailActivity detail = next(PackagesCardDetailActivity.class);
        // The detail page's HTML is fetched from the URL its WebView loaded and must name the
        // card's project.
        assertTrue(fetch(loadedUrl(detail, R.id.packages_card_detail_wv), null).contains("适用项目：水光针，"));
        click(detail, "立即购买");
        // Buying a card goes straight to payment, with no confirmation screen.
        PaymentActivity pay = next(PaymentActivity.class);
        assertTrue(shows(pay, "￥198.00"));
        payByBalance(pay, "123456");
        next(PaySuccessActivity.class);
        // The seeded balance of 268.50 less the card's 198 leaves 70.50.
        assertEquals("70.50", Store.str(st().find("user", "u1"), "balance"));
        JsonObject owned = st().first("userCard", "cardId", "k1");
        // The bought card becomes a userCard for k1 with 3 uses left.
        assertEquals("3", Store.str(owned, "remainCount"));

        click(cards, R.id.packages_card_tv_my);
        // In the my cards view, the row's button turns into the use button.
        waitFor(() -> text(row(cards, "适用项目：水光针"), R.id.item_packages_card_tv_btn).equals("立即使用"));
        clickInRow(cards, "适用项目：水光针", R.id.item_packages_card_tv_btn);
        PackagesCardDetailActivity use = next(PackagesCardDetailActivity.class);
        // an owned card's page says what that card is, as for the one on sale
        assertTrue(fetch(loadedUrl(use, R.id.packages_card_detail_wv), null).contains("适用项目：水光针，"));
        click(use, "立即使用");
        Intent projects = shadowOf(use).getNextStartedActivity();
        assertEquals(AllProjectsActivity.class.getName(), projects.getComponent().getClassName());
        // Using the card opens the project list at category c4.
        assertEquals("c4", projects.getStringExtra("firstId"));
    }

    @Test
    public void useAPackageCardAtCheckout() throws Exception {
        login();
        JsonObject u = st().find("user", "u1");
        u.addProperty("payPassword", "123456");
        // The balance is raised to 2000 so it covers the order.
        u.addProperty("balance", "2000.00");
        JsonObject owned = new JsonObject();
        owned.addProperty("userId", "u1");
        owned.addProperty("cardId", "k1");
        owned.addProperty("useCount", "3");
        owned.addProperty("remainCount", "3");
        st().add("userCard", owned);

        FirmorderGoodsActivity firm = confirm("1", "", "p5", "1");
        View root = firm.getWindow().getDecorView();
        click(firm, R.id.item_firmorder_goods_tv_card);
        SelectCardActivity select = next(SelectCardActivity.class);
        waitFor(() -> shows(select, "3/3"));
        clickRow(select, "适用项目:水光针");
        finishInto(firm, select);
        assertEquals("8折", text(root, R.id.item_firmorder_goods_tv_discount));
        // The card's 8折 gives 80 percent of the price: 1280 x 0.8 = 1024.00.
        assertEquals("￥1024.00", text(root, R.id.firmorder_goods_tv_money));

        PaymentActivity pay = submit(firm);
        assertTrue(shows(pay, "￥1024.00"));
        payByBalance(pay, "123456");
        next(PaySuccessActivity.class);
        assertEquals("976.00", Store.str(u, "balance"));
        // 2000 - 1024 = 976.00 left, and one use of the card goes, from 3 to 2.
        assertEquals("2", Store.str(owned, "remainCount"));
        // Only this test logs a type "6" entry, so the first one found is this payment.
        assertEquals("-1024.00", Store.str(st().where("balanceLog", "type", "6").get(0), "money"));
    }

    @Test
    public void aDepositIsPaidForEveryUnit() throws Exception {
        login();
        // 韩式双眼皮: 500 deposit of 4980, two of them
        FirmorderGoodsActivity firm = confirm("1", "", "p1", "2");
        View root = firm.getWindow().getDecorView();
        // Both the deposit and the rest scale with the amount: 500 x 2 = 1000 now, and 4980 x 2 -
        // 1000 = 8960 at arrival.
        assertEquals("￥1000.00", text(root, R.id.firmorder_goods_tv_money));
        assertEquals("￥8960.00", text(root, R.id.firmorder_goods_tv_arrive));
        submitShows(firm, "￥1000.00", "￥8960.00");
    }

    @Test
    public void aFreeCardWithinTheDepositIsPaidDiscountedLessTheCoupon() throws Exception {
        login();
        giveCoupon();
        // 开眼角 (3980) by a 4000 deposit; the free card k2 leaves 1000 undiscounted, 9折 the rest
        JsonObject p4 = st().find("product", "p4");
        p4.addProperty("buyType", "0");
        // buyType "0" with advanceCharge 4000 makes p4 paid by deposit, a deposit above its 3980
        // price.
        p4.addProperty("advanceCharge", "4000");
        FirmorderGoodsActivity firm = confirm("1", "", "p4", "1");
        View root = firm.getWindow().getDecorView();
        click(firm, R.id.item_firmorder_goods_tv_card);
        SelectCardActivity select = next(SelectCardActivity.class);
        waitFor(() -> shows(select, "适用项目:眼部整形"));
        clickRow(select, "适用项目:眼部整形");
        finishInto(firm, select);
        click(firm, R.id.item_firmorder_goods_tv_coupon);
        SelectCouponActivity coupons = next(SelectCouponActivity.class);
        clickRow(coupons, "全场项目券");
        finishInto(firm, coupons);
        // 1000 + 2980 x 0.9 - 100
        assertEquals("￥3582.00", text(root, R.id.firmorder_goods_tv_money));
        // The deposit covers the whole price, so nothing is left to pay on arrival.
        assertEquals("￥0.00", text(root, R.id.firmorder_goods_tv_arrive));
        submitShows(firm, "￥3582.00", "￥0.00");
    }

    // ---- rules ----

    @Test
    public void cartNeedsASessionAndKeepsItsSettlingRules() throws Exception {
        start(ShopCarActivity.class);
        // Without a session, the cart sends the user to the login screen.
        next(LoginActivity.class);

        login();
        // the flash sale has 30 - 9 sold left
        st().find("cart", "cart2").addProperty("num", "22");
        ShopCarActivity cart = start(ShopCarActivity.class);
        waitFor(() -> count(cart) == 4);
        // Draining the queue means the final assertNull sees only starts caused by the refused
        // settles below.
        while (shadowOf(cart).getNextStartedActivity() != null) {
            // the screens started so far (the logged-out cart asked twice for a login)
        }
        click(cart, "结算");
        // Settling with nothing selected is refused.
        assertEquals("请选择", toast());
        click(cart, R.id.shop_car_iv_sel_all);
        assertEquals("￥10413.00", text(cart, R.id.shop_car_tv_total_money));
        click(cart, "结算");
        // With everything selected, the flash-sale row's 22 units are checked against what the
        // sale has left and refused.
        assertEquals("活动数量不足", toast());
        clickInRow(cart, "光子嫩肤", R.id.item_shop_car_iv_sel);
        click(cart, "结算");
        // Deselecting the flash-sale row leaves projects and goods selected together, which cannot
        // settle in one order.
        assertEquals("请分开结算商品与项目", toast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    private static int count(ShopCarActivity cart) {
        // Adds the rows of both cart lists; these are plain adapter views, so no header rows are
        // subtracted as in the other count.
        return ((AdapterView<?>) cart.findViewById(R.id.shop_car_nlv_project)).getCount()
                + ((AdapterView<?>) cart.findViewById(R.id.shop_car_nlv_commodity)).getCount();
    }

    @Test
    public void confirmationChecksTheContactTheAddressAndTheProduct() throws Exception {
        login();
        FirmorderGoodsActivity firm = confirm("1", "", "p5", "1");
        // An empty name is checked before the phone number.
        type(firm, R.id.firmorder_projects_tv_name, "");
        click(firm, R.id.firmorder_goods_tv_submit);
        assertEquals("请输入姓名", toast());
        type(firm, R.id.firmorder_projects_tv_name, "小美");
        // A five-digit number fails the phone check.
        type(firm, R.id.firmorder_goods_tv_tel, "12345");
        click(firm, R.id.firmorder_goods_tv_submit);
        assertEquals("请输入正确手机号", toast());

        // Copies the previous intent but swaps in an unknown product id; the removed-product toast
        // appears on load and again on submit.
        FirmorderGoodsActivity gone = start(FirmorderGoodsActivity.class, new Intent(firm.getIntent())
                .putStringArrayListExtra("id", new ArrayList<>(Collections.singletonList("nope"))));
        waitFor(() -> "商品已下架，请重新选择".equals(toast()));
        click(gone, R.id.firmorder_goods_tv_submit);
        assertEquals("商品已下架，请重新选择", toast());

        // u2 has no address: mailed goods wait for one
        login("13900000001", "123456");
        FirmorderGoodsActivity goods = confirm("0", "0", "g4", "1");
        // With no saved address, the confirmation shows the add-address prompt.
        assertTrue(goods.findViewById(R.id.firmorder_goods_ll_add).isShown());
        click(goods, R.id.firmorder_goods_tv_submit);
        assertEquals("请选择地址", toast());
        // None of the refused submits created an order for u2.
        assertEquals(0, st().where("order", "userId", "u2").size());
    }

    @Test
    public void paymentChecksTheMethodTheBalanceAndThePassword() throws Exception {
        MyOrderActivity a = myOrders("待付款");
        orderRow(a, "202405061000000001").findViewById(R.id.item_order_tv_btn2).performClick();
        PaymentActivity pay = next(PaymentActivity.class);
        // o1 costs more than the 268.50 balance shown here, so balance payment is refused until
        // the total is lowered.
        waitFor(() -> shows(pay, "(￥268.50)"));
        click(pay, R.id.payment_tv_confirm);
        assertEquals("请选择支付方式", toast());
        click(pay, R.id.payment_rl_balance);
        click(pay, R.id.payment_tv_confirm);
        assertEquals("余额不足", toast());
        // WeChat finds no WeChat app, Alipay answers unpaid: the order stays unpaid
        click(pay, R.id.payment_rl_wx);
        click(pay, R.id.payment_tv_confirm);
        click(pay, R.id.payment_rl_zfb);
        click(pay, R.id.payment_tv_confirm);
        waitFor(() -> "支付失败".equals(toast()));
        // Neither failed attempt changed o1's status.
        assertEquals("0", Store.str(st().find("order", "o1"), "status"));

        // a cheaper order: first a pay password, then the right one
        st().find("order", "o1").addProperty("total", "100.00");
        // The lowered total goes to the Store and into a copied intent, so the new payment screen
        // asks for 100.00.
        Intent again = new Intent(pay.getIntent()).putExtra("price", "100.00");
        PaymentActivity noPassword = start(PaymentActivity.class, again);
        click(noPassword, R.id.payment_rl_balance);
        click(noPassword, R.id.payment_tv_confirm);
        // With no pay password set, choosing balance leads to the pay settings screen.
        next(PaySettingActivity.class);
        st().find("user", "u1").addProperty("payPassword", "123456");
        PaymentActivity wrong = start(PaymentActivity.class, again);
        payByBalance(wrong, "000000");
        waitFor(() -> "支付密码错误".equals(toast()));
        assertEquals("268.50", Store.str(st().find("user", "u1"), "balance"));
        // A wrong password charges nothing and leaves o1 unpaid.
        assertEquals("0", Store.str(st().find("order", "o1"), "status"));
    }

    @Test
    public void orderDetailsOfferWhatTheStateAllows() throws Exception {
        login();
        MyOrderDetailProjectActivity refunding = detail(MyOrderDetailProjectActivity.class, "o7");
        // For the refunding o7, both the bottom action bar and the item's refund button are
        // hidden.
        assertFalse(refunding.findViewById(R.id.order_detail_project_rl_bottom).isShown());
        assertFalse(row(refunding, "开眼角").findViewById(R.id.item_order_item_tv_btn).isShown());

        // a gift (no activity, nothing paid) is not refunded
        st().find("orderItem", "oi2").addProperty("payment", "0.00");
        MyOrderDetailProjectActivity gift = detail(MyOrderDetailProjectActivity.class, "o2");
        clickInRow(gift, "水光针", R.id.item_order_item_tv_btn);
        assertEquals("赠送的项目不允许退款", toast());

        MyOrderDetailCommodityActivity cancelled = detail(MyOrderDetailCommodityActivity.class, "o6");
        assertTrue(shows(cancelled, "删除") && shows(cancelled, "重新购买"));
        MyOrderDetailCommodityActivity unpaid = detail(MyOrderDetailCommodityActivity.class, "o1");
        assertTrue(shows(unpaid, "立即付款"));
        click(unpaid, "取消");
        dialog().findViewById(R.id.dialog_tv_ok).performClick();
        // Cancelling from the detail screen sets status "6" and swaps in the buy-again button.
        waitFor(() -> shows(unpaid, "重新购买"));
        assertEquals("6", Store.str(st().find("order", "o1"), "status"));
    }

    /**
     * Opens a detail screen for an order id and waits for its title text and for the first list in
     * its view tree to have rows; lists() fills the passed list, and get(0) throws if the tree has
     * none.
     */
    private static <T extends Activity> T detail(Class<T> cls, String id) throws Exception {
        T a = start(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id));
        waitFor(() -> shows(a, "订单详情") && lists(a.getWindow().getDecorView(), new ArrayList<>()).get(0).getCount() > 0);
        return a;
    }
}
