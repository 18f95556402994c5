// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall's detail pages, category tree, activity tabs, add to cart ("cart": userId, productId,
 * num) and coupons ("coupon"; claimed ones in "userCoupon": userId, couponId, isUsed).
 */
public class MallRoutes {

    static void register(BackendServer s, Store st) {
        // DetailEntity {product, commentList {list: newest comment}, diary: newest diary book,
        // carCount, isCollection}; param id
        s.on("/api/xym/product/mallProduct/get", req -> {
            JsonObject p = st.find("product", req.param("id"));
            if (p == null) return s.fail("商品已不存在");
            JsonObject me = req.user();
            String id = Store.str(p, "ID");
            JsonObject pv = Views.product(st, p);
            if (!pv.has("banner")) pv.addProperty("banner", "|" + Store.str(p, "photo"));
            JsonObject v = new JsonObject();
            v.add("product", pv);
            List<JsonObject> comments = newestFirst(st.where("productComment", "productId", id));
            JsonArray list = new JsonArray();
            for (JsonObject c : Store.page(comments, 1, 1)) {
                JsonObject u = st.find("user", Store.str(c, "userId"));
                JsonObject cv = c.deepCopy();
                cv.addProperty("nickName", Store.str(u, "nickName"));
                cv.addProperty("userPhoto", Store.str(u, "photo"));
                list.add(cv);
            }
            JsonObject commentList = new JsonObject();
            commentList.add("list", list);
            v.add("commentList", commentList);
            JsonArray diary = new JsonArray();
            for (JsonObject b : Views.books(st)) {
                if (Store.str(b, "projectId").equals(id) && diary.size() == 0) {
                    JsonObject bv = Views.book(st, b, me);
                    bv.addProperty("userRe", Store.str(bv, "level"));
                    diary.add(bv);
                }
            }
            v.add("diary", diary);
            int count = 0;
            boolean collected = false;
            if (me != null) {
                for (JsonObject c : st.where("cart", "userId", Store.str(me, "ID"))) count += (int) Store.num(c, "num");
                for (JsonObject c : st.where("collection", "userId", Store.str(me, "ID"))) {
                    collected |= Store.str(c, "productId").equals(id);
                }
            }
            v.addProperty("carCount", String.valueOf(count));
            v.addProperty("isCollection", collected ? "1" : "0");
            return s.ok(v);
        });

        // adds one of the product to the user's cart; params product.id, type. Refused before the
        // product's activity starts and beyond its stock (when it has one).
        s.on("/api/xym/shopping/xymShoppingCar/authc/save", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            JsonObject p = st.find("product", req.param("product.id"));
            if (p == null) return s.fail("商品已不存在");
            if (Store.str(Views.product(st, p), "status1").equals("0")) return s.fail("活动未开始");
            JsonObject mine = null;
            for (JsonObject c : st.where("cart", "userId", Store.str(me, "ID"))) {
                if (Store.str(c, "productId").equals(Store.str(p, "ID"))) mine = c;
            }
            int num = mine == null ? 1 : (int) Store.num(mine, "num") + 1;
            if (p.has("stock") && num > Store.num(p, "stock")) return s.fail("库存不足");
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("userId", Store.str(me, "ID"));
                mine.addProperty("productId", Store.str(p, "ID"));
                st.add("cart", mine);
            }
            mine.addProperty("num", String.valueOf(num));
            return s.okMessage("加入购物车成功");
        });

        // IndicatorEntity {firstList: [{firstId, firstName}]}: the categories of the activity's
        // products of the type; second-level ones for a special zone (its list filters by
        // secondCategory), first-level ones for the others
        s.on("/api/xym/product/mallProduct/activityFirst", req -> {
            JsonObject a = st.find("activity", req.param("activityId"));
            boolean zone = Store.str(a, "activityType").equals("1");
            Map<String, String> tabs = new LinkedHashMap<>();
            for (JsonObject p : st.where("product", "activityId", req.param("activityId"))) {
                if (!Store.str(p, "type").equals(req.param("type"))) continue;
                JsonObject c = zone ? st.find("category2", Store.str(p, "secondCategory")) : st.find("category", Store.str(p, "firstCategory"));
                if (c != null) tabs.put(Store.str(c, "ID"), Store.str(c, zone ? "secondLabel" : "firstLabel"));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> e : tabs.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("firstId", e.getKey());
                o.addProperty("firstName", e.getValue());
                list.add(o);
            }
            JsonObject v = new JsonObject();
            v.add("firstList", list);
            return s.ok(v);
        });

        // [CategoryEntity {ID, firstLabel, icon, secondList [{ID, secondLabel, thirdList [{ID,
        // thirdLabel}]}]}]: the category tree of the type
        Handler tree = req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("category", "type", req.param("type"))) {
                JsonObject o = c.deepCopy();
                JsonArray seconds = new JsonArray();
                for (JsonObject c2 : st.where("category2", "fkId", Store.str(c, "ID"))) {
                    JsonObject o2 = c2.deepCopy();
                    JsonArray thirds = new JsonArray();
                    for (JsonObject c3 : st.where("category3", "fkId", Store.str(c2, "ID"))) thirds.add(c3.deepCopy());
                    o2.add("thirdList", thirds);
                    seconds.add(o2);
                }
                o.add("secondList", seconds);
                out.add(o);
            }
            return s.ok(out);
        };
        s.on("/api/xym/product/mallProduct/productCategory", tree);
        s.on("/api/mall/product/mallProduct/productCategory", tree);

        // VoucherCenterEntity {couponList}: current coupons of the kind (isProduct 1 project, 0
        // goods), with what is left (number) and whether the user may claim it (isGet "1")
        s.on("/api/home/selectCouponCenter", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.where("coupon", "isProduct", req.param("isProduct"))) {
                if (!passed(c)) rows.add(c);
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : Store.page(rows, req.intParam("pageNo", 1), req.intParam("pageSize", 10))) {
                JsonObject v = c.deepCopy();
                v.addProperty("number", String.valueOf(left(st, c)));
                v.addProperty("isGet", claimed(st, req.user(), c) ? "0" : "1");
                v.addProperty("allCanUse", Store.str(c, "categoryId").isEmpty() ? "1" : "0");
                v.addProperty("firstLabel", Store.str(st.find("category", Store.str(c, "categoryId")), "firstLabel"));
                v.addProperty("type", Store.str(c, "isProduct"));
                list.add(v);
            }
            JsonObject v = new JsonObject();
            v.add("couponList", list);
            return s.ok(v);
        });

        // claims a coupon; param couponId
        s.on("/api/xym/product/mallProduct/authc/getCoupon", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            JsonObject c = st.find("coupon", req.param("couponId"));
            if (c == null || passed(c)) return s.fail("优惠券已失效");
            if (claimed(st, me, c)) return s.fail("您已领取过该优惠券");
            if (left(st, c) <= 0) return s.fail("优惠券已抢完");
            JsonObject uc = new JsonObject();
            uc.addProperty("userId", Store.str(me, "ID"));
            uc.addProperty("couponId", Store.str(c, "ID"));
            uc.addProperty("isUsed", "0");
            st.add("userCoupon", uc);
            return s.okMessage("领取成功");
        });

        // GetCouponEntity {date}: current coupons of the kind for the category (or for all);
        // params categoryId, isProduct
        s.on("/api/xym/product/mallProduct/authc/searchCoupon", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            JsonArray date = new JsonArray();
            for (JsonObject c : st.where("coupon", "isProduct", req.param("isProduct"))) {
                String cat = Store.str(c, "categoryId");
                if (passed(c) || !cat.isEmpty() && !cat.equals(req.param("categoryId"))) continue;
                JsonObject v = coupon(c);
                v.addProperty("isGet", claimed(st, me, c) || left(st, c) <= 0 ? "0" : "1");
                date.add(v);
            }
            JsonObject v = new JsonObject();
            v.add("date", date);
            return s.ok(v);
        });

        // UserCouponEntity {data}: the user's coupons; params isUsed, isPassed (each left out
        // when not sent), pageNo, pageSize
        s.on("/api/xym/usercoupon/xymUserCoupon", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject uc : newestFirst(st.where("userCoupon", "userId", Store.str(me, "ID")))) {
                JsonObject c = st.find("coupon", Store.str(uc, "couponId"));
                if (c == null) continue;
                if (!req.param("isUsed").isEmpty() && !Store.str(uc, "isUsed").equals(req.param("isUsed"))) continue;
                if (!req.param("isPassed").isEmpty() && passed(c) != req.param("isPassed").equals("1")) continue;
                rows.add(coupon(c));
            }
            JsonObject v = new JsonObject();
            v.add("data", Store.page(rows, req, 10));
            return s.ok(v);
        });

        // description pages of the detail screens; param id
        Handler detail = req -> {
            JsonObject p = st.find("product", req.param("id"));
            return p == null ? PageRoutes.page("商品详情", "商品已不存在") : PageRoutes.page(Store.str(p, "name"), Store.str(p, "intro"));
        };
        s.on("/api/html/productDetail", detail);
        s.on("/api/html/projectDetail", detail);
        s.on("/api/html/mallService", req -> {
            JsonObject m = st.find("mallService", req.param("id"));
            return m == null ? PageRoutes.page("服务", "服务不存在") : PageRoutes.page(Store.str(m, "title"), Store.str(m, "content"));
        });
    }

    /** {ID, name, price, useCondition, timeStr} of a coupon. */
    private static JsonObject coupon(JsonObject c) {
        JsonObject v = new JsonObject();
        for (String f : new String[]{"ID", "name", "price", "useCondition"}) v.addProperty(f, Store.str(c, f));
        v.addProperty("timeStr", Store.str(c, "beginTime").split(" ")[0] + "至" + Store.str(c, "endTime").split(" ")[0]);
        return v;
    }

    /** True once the coupon's end time has passed. */
    private static boolean passed(JsonObject c) {
        return Store.now().compareTo(Store.str(c, "endTime")) > 0;
    }

    /** How many of the coupon are left to claim. */
    private static int left(Store st, JsonObject c) {
        return (int) Store.num(c, "totalNumber") - st.where("userCoupon", "couponId", Store.str(c, "ID")).size();
    }

    private static boolean claimed(Store st, JsonObject me, JsonObject c) {
        for (JsonObject uc : st.where("userCoupon", "couponId", Store.str(c, "ID"))) {
            if (me != null && Store.str(uc, "userId").equals(Store.str(me, "ID"))) return true;
        }
        return false;
    }

    /** The records newest first; of those made in the same second, the later one first. */
    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        rows.sort((a, b) -> Store.str(b, "createDate").compareTo(Store.str(a, "createDate")));
        return rows;
    }
}
