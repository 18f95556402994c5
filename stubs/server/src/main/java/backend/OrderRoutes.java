// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The order area: cart ("cart": userId, productId, num), settlement, orders ("order" with its
 * lines in "orderItem"), payment, refunds, evaluations ("productComment"), addresses ("address")
 * and package cards ("card", owned ones in "userCard", purchases in "cardOrder").
 * Order status: "0" unpaid, "1" paid, "6" cancelled, "7" completed (receipt confirmed or treated).
 * Payment by balance checks the user's payPassword, debits user.balance and logs in "balanceLog";
 * WeChat and Alipay answers only carry the signed request: they never mark anything paid.
 */
public class OrderRoutes {

    /** Freight of mailed goods, free from this goods amount on. */
    static final double FREIGHT = 10, FREE_FREIGHT_FROM = 199;
    private static final AtomicInteger SEQ = new AtomicInteger();

    interface UserHandler {
        Object handle(Request req, JsonObject me) throws Exception;
    }

    /** Registers a route that answers code -1 without a session, under each path. */
    private static void on(BackendServer s, UserHandler h, String... paths) {
        for (String p : paths) {
            s.on(p, req -> req.user() == null ? s.needLogin() : h.handle(req, req.user()));
        }
    }

    static void register(BackendServer s, Store st) {
        // ---- cart ----

        // ShopCarEntity {project, product0 (mailed goods), product1 (pick-up goods)}
        on(s, (req, me) -> {
            JsonObject v = new JsonObject();
            for (String k : new String[]{"project", "product0", "product1"}) v.add(k, new JsonArray());
            for (JsonObject c : st.where("cart", "userId", id(me))) {
                JsonObject p = st.find("product", Store.str(c, "productId"));
                if (p == null) continue;
                JsonObject row = priced(st, p);
                row.addProperty("carId", id(c));
                row.addProperty("amount", Store.str(c, "num"));
                row.addProperty("nowPrice", Store.str(p, "oldPrice"));
                row.addProperty("sendType", sendType(p));
                row.addProperty("activitySale", (int) Store.num(p, "activitySale"));
                String group = isProject(p) ? "project" : "product" + sendType(p);
                v.getAsJsonArray(group).add(row);
            }
            return s.ok(v);
        }, "/api/xym/shopping/xymShoppingCar/shoppingCarList");

        // quantities: list[i].id (cart row), list[i].amount
        on(s, (req, me) -> {
            for (int i = 0; req.params.containsKey("list[" + i + "].id"); i++) {
                JsonObject c = mine(st, "cart", req.param("list[" + i + "].id"), me);
                int n = req.intParam("list[" + i + "].amount", 0);
                if (c == null) return s.fail("购物车商品不存在");
                if (n < 1) return s.fail("数量不能小于1");
                c.addProperty("num", String.valueOf(n));
            }
            return s.okMessage("修改成功");
        }, "/api/xym/shopping/xymShoppingCar/authc/save1");

        // ids: cart rows joined by commas
        on(s, (req, me) -> {
            for (String id : req.param("ids").split(",")) {
                if (mine(st, "cart", id, me) != null) st.remove("cart", id);
            }
            return s.okMessage("删除成功");
        }, "/api/xym/shopping/xymShoppingCar/delete");

        // ---- settlement, submit, payment ----

        // FirmOrderEntity; params list[i].productId and list[i].quantity, or id (an order to buy again)
        on(s, (req, me) -> {
            JsonArray lines = new JsonArray();
            if (!req.param("id").isEmpty()) {
                JsonObject o = mine(st, "order", req.param("id"), me);
                if (o == null) return s.fail("订单不存在");
                for (JsonObject it : st.where("orderItem", "orderId", id(o))) {
                    lines.add(line(Store.str(it, "productId"), Store.str(it, "quantity")));
                }
            }
            for (int i = 0; req.params.containsKey("list[" + i + "].productId"); i++) {
                lines.add(line(req.param("list[" + i + "].productId"), req.param("list[" + i + "].quantity")));
            }
            JsonArray rows = new JsonArray();
            double goods = 0;
            boolean mailed = false;
            for (int i = 0; i < lines.size(); i++) {
                JsonObject l = lines.get(i).getAsJsonObject();
                JsonObject p = st.find("product", Store.str(l, "productId"));
                if (p == null) return s.fail("商品已下架，请重新选择");
                if (Store.num(l, "quantity") < 1) return s.fail("数量不能小于1");
                rows.add(settleRow(st, me, p, (int) Store.num(l, "quantity")));
                if (!isProject(p)) goods += unitPrice(priced(st, p)) * Store.num(l, "quantity");
                mailed |= !isProject(p) && sendType(p).equals("0");
            }
            // the settled lines are kept: the order is saved from them
            JsonObject keep = st.first("settlement", "userId", id(me));
            if (keep == null) keep = st.add("settlement", new JsonObject());
            keep.addProperty("userId", id(me));
            keep.add("lines", lines);
            JsonObject v = new JsonObject();
            v.add("product", rows);
            JsonObject addr = defaultAddress(st, me);
            v.add("address", addr == null ? new JsonObject() : addr.deepCopy());
            v.addProperty("nickName", Store.str(me, "nickName"));
            v.addProperty("phone", Store.str(me, "phoneNumber"));
            v.addProperty("freight", money(freight(mailed, goods)));
            return s.ok(v);
        }, "/api/xym/order/mallOrder/settlement");

        // SubmitOrderEntity {orderId, total}; params type, userName, phone, address, commont and
        // list[i].productId/userCouponId/userCardId; amounts are computed here from the settled lines
        on(s, (req, me) -> {
            JsonObject keep = st.first("settlement", "userId", id(me));
            if (keep == null) return s.fail("请重新结算");
            JsonArray lines = keep.getAsJsonArray("lines");
            JsonObject o = new JsonObject();
            String type = req.param("type");
            List<JsonObject> items = new ArrayList<>();
            double total = 0, tail = 0, goods = 0;
            int points = 0;
            boolean mailed = false;
            for (int i = 0; req.params.containsKey("list[" + i + "].productId"); i++) {
                String pid = req.param("list[" + i + "].productId");
                JsonObject line = null;
                for (int j = 0; j < lines.size(); j++) {
                    if (Store.str(lines.get(j).getAsJsonObject(), "productId").equals(pid)) line = lines.get(j).getAsJsonObject();
                }
                JsonObject p = st.find("product", pid);
                if (line == null || p == null) return s.fail("商品已下架，请重新选择");
                if (!type.equals(Store.str(p, "type"))) return s.fail("请分开结算商品与项目");
                int qty = (int) Store.num(line, "quantity");
                JsonObject coupon = usable(req.param("list[" + i + "].userCouponId"), couponsFor(st, me, p, qty));
                JsonObject card = usable(req.param("list[" + i + "].userCardId"), cardsFor(st, me, p));
                JsonObject it = item(st, p, qty, coupon, card);
                for (JsonObject other : items) {
                    if (coupon != null && id(coupon).equals(Store.str(other, "userCouponId"))) return s.fail("一张优惠券只能用于一件商品");
                }
                items.add(it);
                total += Store.num(it, "payment");
                tail += Store.num(it, "tailMoney");
                points += (int) Store.num(it, "usedintegral");
                if (!isProject(p)) goods += unitPrice(priced(st, p)) * qty;
                mailed |= !isProject(p) && sendType(p).equals("0");
                o.addProperty("sendType", isProject(p) ? "" : sendType(p));
            }
            if (items.isEmpty()) return s.fail("请选择商品");
            if (req.param("userName").isEmpty() || req.param("phone").isEmpty()) {
                return s.fail(mailed ? "请选择地址" : "请输入姓名");
            }
            if (mailed && req.param("address").isEmpty()) return s.fail("请选择地址");
            if (points > Store.num(me, "integral")) return s.fail("积分不足");
            double freight = freight(mailed, goods);
            total += freight;
            o.addProperty("userId", id(me));
            o.addProperty("indentNum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", SEQ.incrementAndGet() % 10000));
            o.addProperty("type", type);
            o.addProperty("status", "0");
            o.addProperty("sendStatus", "0");
            o.addProperty("isEvaluate", "0");
            o.addProperty("total", money(total));
            o.addProperty("tailTotal", money(tail));
            o.addProperty("totalIntegral", String.valueOf(points));
            o.addProperty("freight", money(freight));
            for (String f : new String[]{"userName", "phone", "address", "commont"}) o.addProperty(f, req.param(f));
            st.add("order", o);
            for (JsonObject it : items) {
                it.addProperty("orderId", id(o));
                st.add("orderItem", it);
            }
            st.list("settlement").remove(keep);
            // nothing to pay (points or gifts only): paid at once, code 10
            if (total == 0) {
                paid(st, o);
                return s.fail(10, "支付成功");
            }
            JsonObject v = new JsonObject();
            v.addProperty("orderId", id(o));
            v.addProperty("total", money(total));
            return s.ok(v);
        }, "/api/shop/order/mallOrder/save", "/api/xym/order/mallOrder/save");

        // PaymentEntity; params type (0 WeChat, 1 Alipay, 2 balance), indentNum (order number or
        // ID), payPassword (balance only)
        on(s, (req, me) -> {
            JsonObject found = st.first("order", "indentNum", req.param("indentNum"));
            JsonObject o = found != null ? found : st.find("order", req.param("indentNum"));
            if (o == null || !Store.str(o, "userId").equals(id(me))) return s.fail("订单不存在");
            if (!Store.str(o, "status").equals("0")) return s.fail("订单已支付或已失效");
            String kind = Store.str(o, "type").equals("1") ? "6" : "5";
            return pay(s, req, me, Store.str(o, "indentNum"), Store.num(o, "total"), kind, "订单" + Store.str(o, "indentNum"), () -> paid(st, o));
        }, "/api/xym/order/mallOrder/productPay");

        // ---- my orders ----

        // OrderListEntity {data}; params pageNo, pageSize, orderStatus (the statuses, e.g. "37"),
        // isEvaluate, refundStatus
        on(s, (req, me) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.where("order", "userId", id(me))) {
                JsonObject v = orderView(st, o);
                String status = req.param("orderStatus");
                if (!status.isEmpty() && !status.contains(Store.str(o, "status"))) continue;
                if (!req.param("isEvaluate").isEmpty() && !req.param("isEvaluate").equals(Store.str(o, "isEvaluate"))) continue;
                if (!req.param("refundStatus").isEmpty() && !req.param("refundStatus").equals(Store.str(v, "refundStatus"))) continue;
                rows.add(v);
            }
            Store.newestFirst(rows);
            JsonObject v = new JsonObject();
            v.add("data", Store.page(rows, req, 10));
            return s.ok(v);
        }, "/api/xym/order/mallOrder/authc/orderList");

        // OrderDetailEntity {order, is ("1": show the clinic), hospital}; param id
        on(s, (req, me) -> {
            JsonObject o = mine(st, "order", req.param("id"), me);
            if (o == null) return s.fail("订单不存在");
            JsonObject v = new JsonObject();
            v.add("order", orderView(st, o));
            v.addProperty("is", Store.str(o, "type").equals("1") ? "1" : "0");
            JsonObject h = st.list("hospital").isEmpty() ? null : st.list("hospital").get(0);
            if (h != null) v.add("hospital", h.deepCopy());
            return s.ok(v);
        }, "/api/xym/order/mallOrder/get", "/api/order/mallOrder/get");

        // ids: an unpaid order is cancelled
        on(s, (req, me) -> {
            JsonObject o = mine(st, "order", req.param("ids"), me);
            if (o == null) return s.fail("订单不存在");
            if (!Store.str(o, "status").equals("0")) return s.fail("订单不能取消");
            o.addProperty("status", "6");
            return s.okMessage("取消成功");
        }, "/api/xym/order/mallOrder/cancelOrder", "/api/order/mallOrder/cancelOrder");

        // ids: a cancelled or completed order is deleted
        on(s, (req, me) -> {
            JsonObject o = mine(st, "order", req.param("ids"), me);
            if (o == null) return s.fail("订单不存在");
            String status = Store.str(o, "status");
            if (!status.equals("6") && !status.equals("7") && !Store.str(orderView(st, o), "refundStatus").equals("2")) {
                return s.fail("订单不能删除");
            }
            st.remove("order", id(o));
            st.list("orderItem").removeAll(st.where("orderItem", "orderId", id(o)));
            return s.okMessage("删除成功");
        }, "/api/xym/order/mallOrder/deleteOrder", "/api/order/mallOrder/deleteOrder");

        // id: receipt of paid goods is confirmed (mailed goods once shipped)
        on(s, (req, me) -> {
            JsonObject o = mine(st, "order", req.param("id"), me);
            if (o == null) return s.fail("订单不存在");
            boolean ready = Store.str(o, "sendType").equals("1") || Store.str(o, "sendStatus").equals("1");
            if (!Store.str(o, "status").equals("1") || Store.str(o, "type").equals("1") || !ready) {
                return s.fail("订单未发货");
            }
            o.addProperty("status", "7");
            return s.okMessage("确认收货成功");
        }, "/api/xym/order/mallOrder/signOrder", "/api/order/mallOrder/signOrder");

        // ---- refund ----

        // RefundCauseEntity {refundCause: [{valText}], orderDetails {refundStatus, refundSum, payment}}; param id (an order line)
        on(s, (req, me) -> {
            JsonObject it = myItem(st, req.param("id"), me);
            if (it == null) return s.fail("订单不存在");
            JsonArray causes = new JsonArray();
            for (JsonObject c : st.list("refundCause")) causes.add(c.deepCopy());
            JsonObject d = new JsonObject();
            for (String f : new String[]{"refundStatus", "refundSum", "payment"}) d.addProperty(f, Store.str(it, f));
            JsonObject v = new JsonObject();
            v.add("refundCause", causes);
            v.add("orderDetails", d);
            return s.ok(v);
        }, "/api/xym/order/mallOrder/refundCause");

        // params id (an order line), refundSum, refundCause, refundExplain
        on(s, (req, me) -> {
            JsonObject it = myItem(st, req.param("id"), me);
            if (it == null) return s.fail("订单不存在");
            if (!Store.str(st.find("order", Store.str(it, "orderId")), "status").equals("1")) return s.fail("该订单不能退款");
            if (!Store.str(it, "refundStatus").isEmpty()) return s.fail("已申请退款");
            if (req.param("refundCause").isEmpty()) return s.fail("请选择退款原因");
            // the refund is the amount paid for the line, whatever the screen sent
            it.addProperty("refundStatus", "1");
            it.addProperty("refundSum", Store.str(it, "payment"));
            it.addProperty("refundCause", req.param("refundCause"));
            it.addProperty("refundExplain", req.param("refundExplain"));
            return s.okMessage("提交成功");
        }, "/api/xym/order/mallOrder/refund");

        // ---- evaluation ----

        // productComment[i].productId/detId/orderId/price/count/content, the four stars and
        // productComment[i].picList[j].files (uploads)
        on(s, (req, me) -> {
            JsonObject o = mine(st, "order", req.param("productComment[0].orderId"), me);
            if (o == null) return s.fail("订单不存在");
            if (!Store.str(o, "status").equals("7") || !Store.str(o, "isEvaluate").equals("0")) return s.fail("该订单不能评价");
            for (int i = 0; req.params.containsKey("productComment[" + i + "].productId"); i++) {
                String pre = "productComment[" + i + "].";
                JsonObject c = new JsonObject();
                c.addProperty("userId", id(me));
                c.addProperty("orderId", id(o));
                for (String f : new String[]{"productId", "detId", "price", "count", "content", "environmentStar", "specialtyStar", "serviceStar", "effectStar"}) {
                    c.addProperty(f, req.param(pre + f));
                }
                StringBuilder photos = new StringBuilder();
                for (int j = 0; req.file(pre + "picList[" + j + "].files") != null; j++) {
                    Request.Part f = req.file(pre + "picList[" + j + "].files");
                    String path = "/upload/comment/" + id(o) + "_" + i + "_" + j + "_" + f.filename;
                    photos.append('|').append(path);
                    st.files.put(path, f.bytes);
                }
                c.addProperty("photo", photos.toString());
                st.add("productComment", c);
            }
            o.addProperty("isEvaluate", "1");
            return s.okMessage("评价成功");
        }, "/api/xym/productcomment/xymProductComment/authc/save");

        // EvaluateSeeEntity / DetailsCommentEntity {data}; params orderId and/or productId, pageNo, pageSize
        s.on("/api/xym/productcomment/xymProductComment", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.list("productComment")) {
                if (!req.param("orderId").isEmpty() && !Store.str(c, "orderId").equals(req.param("orderId"))) continue;
                if (!req.param("productId").isEmpty() && !Store.str(c, "productId").equals(req.param("productId"))) continue;
                JsonObject v = c.deepCopy();
                JsonObject p = st.find("product", Store.str(c, "productId"));
                JsonObject u = st.find("user", Store.str(c, "userId"));
                v.addProperty("type", Store.str(p, "type"));
                v.addProperty("productName", Store.str(p, "name"));
                v.addProperty("productPhoto", Store.str(p, "photo"));
                v.addProperty("quantity", Store.str(c, "count"));
                v.addProperty("nickName", Store.str(u, "nickName"));
                v.addProperty("userPhoto", Store.str(u, "photo"));
                rows.add(v);
            }
            Store.newestFirst(rows);
            JsonObject v = new JsonObject();
            v.add("data", Store.page(rows, req, 100));
            return s.ok(v);
        });

        // ---- addresses ----

        // AddressListEntity {data}, the default first; params pageNo, pageSize
        on(s, (req, me) -> {
            List<JsonObject> rows = st.where("address", "userId", id(me));
            rows.sort(Comparator.comparing((JsonObject a) -> Store.str(a, "isDefault")).reversed());
            JsonObject v = new JsonObject();
            v.add("data", Store.page(rows, req, 10).deepCopy());
            return s.ok(v);
        }, "/api/xym/address/xymUserAddress");

        // AddressEntity; param id
        on(s, (req, me) -> {
            JsonObject a = mine(st, "address", req.param("id"), me);
            return a == null ? s.fail("地址不存在") : s.ok(a.deepCopy());
        }, "/api/xym/address/xymUserAddress/get");

        // params id (absent: a new address), userName, userPhone, region, inAddress, isDefault;
        // only the fields sent are changed, and one address at most is the default
        on(s, (req, me) -> {
            JsonObject a;
            if (req.param("id").isEmpty()) {
                for (String f : new String[]{"userName", "userPhone", "region", "inAddress"}) {
                    if (req.param(f).isEmpty()) return s.fail("请填写完整地址");
                }
                a = new JsonObject();
                a.addProperty("userId", id(me));
                a.addProperty("isDefault", "0");
                st.add("address", a);
            } else {
                a = mine(st, "address", req.param("id"), me);
                if (a == null) return s.fail("地址不存在");
            }
            for (String f : new String[]{"userName", "userPhone", "region", "inAddress", "isDefault"}) {
                if (req.params.containsKey(f)) a.addProperty(f, req.param(f));
            }
            // the first address is the default
            if (defaultAddress(st, me) == null) a.addProperty("isDefault", "1");
            if (Store.str(a, "isDefault").equals("1")) {
                for (JsonObject other : st.where("address", "userId", id(me))) {
                    if (other != a) other.addProperty("isDefault", "0");
                }
            }
            return s.okMessage("保存成功");
        }, "/api/xym/address/xymUserAddress/save");

        // param id; when the default goes, the oldest other address takes its place
        on(s, (req, me) -> {
            JsonObject a = mine(st, "address", req.param("id"), me);
            if (a == null) return s.fail("地址不存在");
            st.remove("address", id(a));
            List<JsonObject> left = st.where("address", "userId", id(me));
            if (Store.str(a, "isDefault").equals("1") && !left.isEmpty()) left.get(0).addProperty("isDefault", "1");
            return s.okMessage("删除成功");
        }, "/api/xym/address/xymUserAddress/delete");

        // ---- package cards ----

        // CardListEntity {data}: every card, userId set on those the user owns; params pageNo, pageSize
        on(s, (req, me) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.list("card")) {
                JsonObject owned = null;
                for (JsonObject uc : st.where("userCard", "cardId", id(c))) {
                    if (Store.str(uc, "userId").equals(id(me))) owned = uc;
                }
                rows.add(cardView(st, c, owned));
            }
            return s.ok(cardList(rows, req));
        }, "/api/xym/dinnercard/xymDinnerCard/list");

        // CardListEntity {data}: the user's cards, newest first
        on(s, (req, me) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject uc : st.where("userCard", "userId", id(me))) {
                rows.add(0, cardView(st, st.find("card", Store.str(uc, "cardId")), uc));
            }
            return s.ok(cardList(rows, req));
        }, "/api/xym/dinnercard/xymDinnerCard/myTckList");

        // the card's page; param id: a card's, or an owned card's
        s.on("/api/html/card", req -> {
            JsonObject uc = st.find("userCard", req.param("id"));
            JsonObject c = st.find("card", uc == null ? req.param("id") : Store.str(uc, "cardId"));
            return c == null ? PageRoutes.page("套餐卡", "套餐卡不存在")
                    : PageRoutes.page(Store.str(c, "name"), "适用项目：" + Store.str(c, "name") + "，" + Store.str(c, "discount") + "折优惠，可用"
                    + Store.str(c, "useCount") + "次。");
        });

        // data: the number of a new card purchase; params cardId, cardType
        on(s, (req, me) -> {
            JsonObject c = st.find("card", req.param("cardId"));
            if (c == null) return s.fail("套餐卡不存在");
            for (JsonObject uc : st.where("userCard", "cardId", id(c))) {
                if (Store.str(uc, "userId").equals(id(me))) return s.fail("无法再次购买");
            }
            JsonObject co = new JsonObject();
            co.addProperty("userId", id(me));
            co.addProperty("cardId", id(c));
            co.addProperty("indentNum", "K" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", SEQ.incrementAndGet() % 10000));
            co.addProperty("money", Store.str(c, "price"));
            co.addProperty("status", "0");
            st.add("cardOrder", co);
            return s.ok(Store.str(co, "indentNum"));
        }, "/api/pay/confirmCardOrder");

        // PaymentEntity; params indentNum (a card purchase), type, payPassword
        on(s, (req, me) -> {
            JsonObject co = st.first("cardOrder", "indentNum", req.param("indentNum"));
            if (co == null || !Store.str(co, "userId").equals(id(me))) return s.fail("订单不存在");
            if (!Store.str(co, "status").equals("0")) return s.fail("订单已支付");
            JsonObject c = st.find("card", Store.str(co, "cardId"));
            String kind = Store.str(c, "type").equals("1") ? "11" : "12";
            return pay(s, req, me, Store.str(co, "indentNum"), Store.num(co, "money"), kind, Store.str(c, "name"), () -> {
                co.addProperty("status", "1");
                JsonObject uc = new JsonObject();
                uc.addProperty("userId", id(me));
                uc.addProperty("cardId", id(c));
                uc.addProperty("useCount", Store.str(c, "useCount"));
                uc.addProperty("remainCount", Store.str(c, "useCount"));
                st.add("userCard", uc);
            });
        }, "/api/pay/cardOrder");

        // SelectCardEntity {card}: the user's cards with uses left for the product; param productId
        on(s, (req, me) -> {
            JsonObject p = st.find("product", req.param("productId"));
            JsonArray cards = new JsonArray();
            if (p != null) {
                for (JsonObject uc : cardsFor(st, me, p)) cards.add(cardView(st, st.find("card", Store.str(uc, "cardId")), uc));
            }
            JsonObject v = new JsonObject();
            v.add("card", cards);
            return s.ok(v);
        }, "/api/xym/product/mallProduct/authc/orderCard");
    }

    // ---- payment ----

    /**
     * Pays money for the purchase numbered indentNum: by balance (type 2) checked against the pay
     * password, which runs done; by WeChat (0) or Alipay (1) the answer is the signed request only.
     * kind is the balance log's type (5 goods, 6 project, 11 free card, 12 project card).
     */
    private static JsonObject pay(BackendServer s, Request req, JsonObject me, String indentNum, double money,
                                  String kind, String subject, Runnable done) throws Exception {
        if (!req.param("type").equals("2")) {
            JsonObject bill = new JsonObject();
            bill.addProperty("ID", indentNum);
            bill.addProperty("money", money(money));
            JsonObject v = WalletRoutes.payment(req.param("type"), bill, subject);
            return v == null ? s.fail("请选择支付方式") : s.ok(v);
        }
        String bad = WalletRoutes.checkPayPassword(me, req.param("payPassword"));
        if (bad != null) return s.fail(bad);
        if (money > Store.num(me, "balance")) return s.fail("余额不足");
        WalletRoutes.addBalance(s.store(), me, -money, kind, subject);
        done.run();
        return s.okMessage("支付成功");
    }

    /** An order is paid: its coupons are used, card uses counted and points spent. */
    private static void paid(Store st, JsonObject o) {
        o.addProperty("status", "1");
        JsonObject u = st.find("user", Store.str(o, "userId"));
        if (Store.num(o, "totalIntegral") > 0) {
            u.addProperty("integral", String.valueOf((int) (Store.num(u, "integral") - Store.num(o, "totalIntegral"))));
        }
        for (JsonObject it : st.where("orderItem", "orderId", id(o))) {
            JsonObject uc = st.find("userCoupon", Store.str(it, "userCouponId"));
            if (uc != null) uc.addProperty("isUsed", "1");
            JsonObject card = st.find("userCard", Store.str(it, "userCardId"));
            if (card != null) card.addProperty("remainCount", String.valueOf((int) Store.num(card, "remainCount") - 1));
        }
    }

    // ---- prices ----

    /** The unit price: the activity price while a group buy, flash sale or special runs. */
    private static double unitPrice(JsonObject pv) {
        String a = Store.str(pv, "activityType");
        boolean running = Store.str(pv, "status1").equals("1");
        return running && (a.equals("1") || a.equals("2") || a.equals("4") || a.equals("5"))
                ? Store.num(pv, "discountPrice") : Store.num(pv, "oldPrice");
    }

    /** Projects paid by deposit: buyType other than "1" ("0" for free-surgery offers); not points buys. */
    private static boolean byDeposit(JsonObject pv) {
        String a = Store.str(pv, "activityType");
        if (!isProject(pv) || a.equals("5") && Store.str(pv, "status1").equals("1")) return false;
        return a.equals("3") ? Store.str(pv, "buyType").equals("0") : !Store.str(pv, "buyType").equals("1");
    }

    /** The amount a coupon's condition is checked against: the deposit, or the whole price. */
    private static double couponBase(JsonObject pv, int qty) {
        return (byDeposit(pv) ? Store.num(pv, "advanceCharge") : unitPrice(pv)) * qty;
    }

    /**
     * An order line for qty of product p with an optional user coupon and user card: payment (paid
     * now), tailMoney (paid at the clinic), usedintegral (points). A card takes discount (tenths)
     * off; a free card (type 1) leaves its freePart undiscounted.
     */
    private static JsonObject item(Store st, JsonObject p, int qty, JsonObject userCoupon, JsonObject userCard) {
        JsonObject pv = priced(st, p);
        boolean points = Store.str(pv, "activityType").equals("5") && Store.str(pv, "status1").equals("1");
        double full = unitPrice(pv) * qty;
        JsonObject card = userCard == null ? null : st.find("card", Store.str(userCard, "cardId"));
        if (card != null && !points) {
            double rate = Store.str(card, "discount").isEmpty() ? 1 : Store.num(card, "discount") / 10;
            double free = Store.str(card, "type").equals("1") ? Math.min(full, Store.num(card, "freePart")) : 0;
            full = free + (full - free) * rate;
        }
        double coupon = userCoupon == null || points ? 0 : Store.num(st.find("coupon", Store.str(userCoupon, "couponId")), "price");
        double now = full, tail = 0;
        if (byDeposit(pv)) {
            now = Math.min(full, Store.num(pv, "advanceCharge") * qty);
            tail = full - now;
        }
        JsonObject it = new JsonObject();
        it.addProperty("productId", id(p));
        it.addProperty("name", Store.str(p, "name"));
        it.addProperty("productPhoto", Store.str(p, "photo"));
        it.addProperty("type", Store.str(p, "type"));
        it.addProperty("buyType", Store.str(p, "buyType"));
        it.addProperty("activityType", Store.str(pv, "activityType"));
        it.addProperty("advanceCharge", Store.str(p, "advanceCharge"));
        it.addProperty("price", money(unitPrice(pv)));
        it.addProperty("quantity", String.valueOf(qty));
        it.addProperty("payment", money(Math.max(0, now - coupon)));
        it.addProperty("tailMoney", money(tail));
        it.addProperty("usedintegral", String.valueOf(points ? (int) Store.num(p, "buyIntegral") * qty : 0));
        it.addProperty("userCouponId", userCoupon == null ? "" : id(userCoupon));
        it.addProperty("userCardId", userCard == null ? "" : id(userCard));
        it.addProperty("discount", Store.str(card, "discount"));
        it.addProperty("refundStatus", "");
        return it;
    }

    private static double freight(boolean mailed, double goods) {
        return mailed && goods < FREE_FREIGHT_FROM ? FREIGHT : 0;
    }

    /** A settlement row (FirmOrderEntity.ProductBean) with the coupons and cards it can take. */
    private static JsonObject settleRow(Store st, JsonObject me, JsonObject p, int qty) {
        JsonObject pv = priced(st, p);
        JsonObject row = new JsonObject();
        for (String f : new String[]{"ID", "type", "name", "photo", "oldPrice", "discountPrice", "discount", "buyIntegral", "buyType", "advanceCharge", "activityType", "status1"}) {
            row.addProperty(f, Store.str(pv, f));
        }
        row.addProperty("amount", String.valueOf(qty));
        row.addProperty("sendType", sendType(p));
        JsonArray coupons = new JsonArray();
        for (JsonObject uc : couponsFor(st, me, p, qty)) {
            JsonObject c = st.find("coupon", Store.str(uc, "couponId"));
            JsonObject v = new JsonObject();
            v.addProperty("ID", id(uc));
            v.addProperty("name", Store.str(c, "name"));
            v.addProperty("price", Store.str(c, "price"));
            v.addProperty("useCondition", Store.str(c, "useCondition"));
            v.addProperty("timeStr", Store.str(c, "beginTime").split(" ")[0] + "至" + Store.str(c, "endTime").split(" ")[0]);
            coupons.add(v);
        }
        row.add("userCoupon", coupons);
        row.addProperty("isCard", isProject(p) && !st.where("card", "category", Store.str(p, "firstCategory")).isEmpty() ? "1" : "0");
        JsonArray cards = new JsonArray();
        for (JsonObject uc : cardsFor(st, me, p)) cards.add(id(uc));
        row.add("userCard", cards);
        return row;
    }

    /** The user's unused, current coupons for the product's kind and category whose condition qty meets. */
    private static List<JsonObject> couponsFor(Store st, JsonObject me, JsonObject p, int qty) {
        List<JsonObject> out = new ArrayList<>();
        String now = Store.now();
        for (JsonObject uc : st.where("userCoupon", "userId", id(me))) {
            JsonObject c = st.find("coupon", Store.str(uc, "couponId"));
            if (c == null || Store.str(uc, "isUsed").equals("1")) continue;
            if (!Store.str(c, "isProduct").equals(Store.str(p, "type"))) continue;
            if (!Store.str(c, "categoryId").isEmpty() && !Store.str(c, "categoryId").equals(Store.str(p, "firstCategory"))) continue;
            if (now.compareTo(Store.str(c, "beginTime")) < 0 || now.compareTo(Store.str(c, "endTime")) > 0) continue;
            if (couponBase(priced(st, p), qty) >= Store.num(c, "useCondition")) out.add(uc);
        }
        return out;
    }

    /** The user's cards with uses left that apply to the project (same category). */
    private static List<JsonObject> cardsFor(Store st, JsonObject me, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject uc : st.where("userCard", "userId", id(me))) {
            JsonObject c = st.find("card", Store.str(uc, "cardId"));
            if (isProject(p) && c != null && Store.str(c, "category").equals(Store.str(p, "firstCategory")) && Store.num(uc, "remainCount") > 0) {
                out.add(uc);
            }
        }
        return out;
    }

    /** The chosen record when it is among the allowed ones, else null. */
    private static JsonObject usable(String id, List<JsonObject> allowed) {
        for (JsonObject o : allowed) {
            if (id(o).equals(id)) return o;
        }
        return null;
    }

    // ---- views ----

    /** An order (OrderListEntity.DataBean, OrderDetailEntity.OrderBean) with its lines. */
    private static JsonObject orderView(Store st, JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("orderStatus", Store.str(o, "status"));
        JsonArray list = new JsonArray();
        int count = 0;
        String refund = "";
        for (JsonObject it : st.where("orderItem", "orderId", id(o))) {
            list.add(it.deepCopy());
            count += (int) Store.num(it, "quantity");
            String r = Store.str(it, "refundStatus");
            if (refund.isEmpty() || r.equals("1")) refund = r;
        }
        v.add("list", list);
        v.addProperty("sumProduct", String.valueOf(count));
        v.addProperty("refundStatus", refund);
        v.addProperty("activityType", list.size() == 0 ? "" : Store.str(list.get(0).getAsJsonObject(), "activityType"));
        String s = Store.str(o, "status");
        v.addProperty("payMoney", s.equals("0") || s.equals("6") ? "" : Store.str(o, "total"));
        return v;
    }

    /** A card row (CardListEntity.DataBean, SelectCardEntity.CardBean); owned: the user's card or null. */
    private static JsonObject cardView(Store st, JsonObject c, JsonObject owned) {
        JsonObject v = c.deepCopy();
        v.addProperty("firstLabel", Store.str(st.find("category", Store.str(c, "category")), "firstLabel"));
        v.addProperty("projectName", Store.str(c, "productName"));
        v.addProperty("cardId", id(c));
        v.addProperty("userId", Store.str(owned, "userId"));
        if (owned != null) {
            v.addProperty("ID", id(owned));
            v.addProperty("remainCount", Store.str(owned, "remainCount"));
            v.addProperty("createDate", Store.str(owned, "createDate"));
        }
        return v;
    }

    private static JsonObject cardList(List<JsonObject> rows, Request req) {
        JsonObject v = new JsonObject();
        v.add("data", Store.page(rows, req, 10));
        return v;
    }

    // ---- small helpers ----

    /** The product with its activity (Views.product); an activity without its own price sells at oldPrice. */
    private static JsonObject priced(Store st, JsonObject p) {
        JsonObject pv = Views.product(st, p);
        if (Store.str(pv, "discountPrice").isEmpty()) pv.addProperty("discountPrice", Store.str(p, "oldPrice"));
        return pv;
    }

    private static String id(JsonObject o) {
        return Store.str(o, "ID");
    }

    private static boolean isProject(JsonObject p) {
        return Store.str(p, "type").equals("1");
    }

    /** "0" mailed, "1" picked up at the clinic; goods are mailed unless the product says otherwise. */
    private static String sendType(JsonObject p) {
        return Store.str(p, "sendType").isEmpty() ? "0" : Store.str(p, "sendType");
    }

    /** The record of the collection when it belongs to the user, else null. */
    private static JsonObject mine(Store st, String name, String id, JsonObject me) {
        JsonObject o = st.find(name, id);
        return o != null && Store.str(o, "userId").equals(id(me)) ? o : null;
    }

    private static JsonObject myItem(Store st, String id, JsonObject me) {
        JsonObject it = st.find("orderItem", id);
        return it != null && mine(st, "order", Store.str(it, "orderId"), me) != null ? it : null;
    }

    private static JsonObject defaultAddress(Store st, JsonObject me) {
        for (JsonObject a : st.where("address", "userId", id(me))) {
            if (Store.str(a, "isDefault").equals("1")) return a;
        }
        return null;
    }

    private static JsonObject line(String productId, String quantity) {
        JsonObject l = new JsonObject();
        l.addProperty("productId", productId);
        l.addProperty("quantity", quantity);
        return l;
    }

    private static String money(double d) {
        return WalletRoutes.money(d);
    }
}
