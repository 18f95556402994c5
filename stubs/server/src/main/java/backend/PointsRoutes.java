// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Points: the user's balance in user field "integral", its history in "integralLog" (userId, num
 * signed, type, remark, createDate), the tasks that earn points ("task": type day/new/num, code,
 * valText, valInt points, valStr the count a cumulative task needs), the integral mall (products
 * whose activity has activityType "5"; discountPrice "0" means points only) and the exchanges
 * ("exchange": userId, productId, quantity). A task's points are logged under its code: a daily
 * task once a day, the others once. Points spent on an order are taken by OrderRoutes when it is
 * paid; the history and the exchanges are written here from the paid order.
 */
public class PointsRoutes {

    static void register(BackendServer s, Store st) {
        // a seeded user's balance is the sum of its history
        for (JsonObject u : st.list("user")) {
            if (u.has("integral")) continue;
            int sum = 0;
            for (JsonObject l : st.where("integralLog", "userId", Store.str(u, "ID"))) sum += (int) Store.num(l, "num");
            u.addProperty("integral", String.valueOf(sum));
        }

        // UserTaskEntity: the tasks, their state, the user's counts, points and level
        s.on("/api/xym/xymsyssetting/xymSystemSetting/authc/userTask", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            settle(st, me);
            JsonObject v = new JsonObject();
            for (String type : new String[]{"day", "new", "num"}) {
                JsonArray list = new JsonArray();
                int total = 0;
                for (JsonObject t : st.where("task", "type", type)) {
                    list.add(t.deepCopy());
                    total += (int) Store.num(t, "valInt");
                    if (!type.equals("new")) v.addProperty(Store.str(t, "code"), credited(st, me, t) ? "1" : "0");
                }
                v.add(type + "Task", list);
                v.addProperty(type + "TaskNum", total);
            }
            v.addProperty("ljftNum", count(st, me, "ljft"));
            v.addProperty("ljplNum", count(st, me, "ljpl"));
            v.addProperty("ljdzNum", count(st, me, "ljdz"));
            JsonObject u = new JsonObject();
            for (String f : new String[]{"ID", "nickName", "photo", "isDistribut"}) u.addProperty(f, Store.str(me, f));
            String label = Store.str(me, "memberLevelLabel");
            u.addProperty("memberLevelLabel", label.isEmpty() ? Store.str(me, "memberLevel") : label);
            u.addProperty("integral", (int) Store.num(me, "integral"));
            JsonObject improve = st.first("task", "code", "isImprove");
            u.addProperty("isImprove", improve != null && credited(st, me, improve) ? "1" : "0");
            v.add("user", u);
            return s.ok(v);
        });

        // IntegralMallEntity {integral, lingYuan (points only), zhekou (points and cash)}
        s.on("/api/home/integralMall", req -> {
            JsonObject me = req.user();
            if (me != null) settle(st, me);
            JsonArray zero = new JsonArray();
            JsonArray discount = new JsonArray();
            for (JsonObject p : items(st, "5")) {
                JsonObject o = item(st, p, me);
                o.addProperty("id", Store.str(p, "ID"));
                (free(p) ? zero : discount).add(o);
            }
            JsonObject v = new JsonObject();
            v.addProperty("integral", me == null ? "" : Store.str(me, "integral"));
            v.add("lingYuan", zero);
            v.add("zhekou", discount);
            return s.ok(v);
        });

        // IntegralZeroEntity {jifenList}; params activityType, isFree (3 points only, 4 points and cash), pageNo, pageSize
        s.on("/api/home/selectJiFenList", req -> {
            JsonObject me = req.user();
            if (me != null) settle(st, me);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : items(st, req.param("activityType"))) {
                if (req.param("isFree").equals(free(p) ? "3" : "4")) rows.add(p);
            }
            JsonArray list = new JsonArray();
            for (JsonObject p : Store.page(rows, req.intParam("pageNo", 1), req.intParam("pageSize", 10))) {
                JsonObject o = item(st, p, me);
                o.addProperty("ID", Store.str(p, "ID"));
                list.add(o);
            }
            JsonObject v = new JsonObject();
            v.add("jifenList", list);
            return s.ok(v);
        });

        // ScoreDetailEntity {data: [{changeIntegral, createDate, typeLabel}]}; params isPay (0 earned, 1 spent), pageNo, pageSize
        s.on("/api/xym/integral/xymIntegralstreamRecord/authc/detail", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            settle(st, me);
            boolean spent = req.param("isPay").equals("1");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : log(st, me)) {
                if (Store.num(l, "num") != 0 && Store.num(l, "num") < 0 == spent) rows.add(l);
            }
            JsonArray data = new JsonArray();
            for (JsonObject l : Store.page(rows, req.intParam("pageNo", 1), req.intParam("pageSize", 10))) {
                JsonObject o = new JsonObject();
                o.addProperty("changeIntegral", String.valueOf((int) Math.abs(Store.num(l, "num"))));
                o.addProperty("createDate", Store.str(l, "createDate"));
                o.addProperty("typeLabel", Store.str(l, "remark"));
                data.add(o);
            }
            JsonObject v = new JsonObject();
            v.add("data", data);
            return s.ok(v);
        });

        // ExchangeRecordEntity {jifenList}; params pageNo, pageSize: my exchanges, newest first
        s.on("/api/home/selectDuiHuanList", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            settle(st, me);
            List<JsonObject> rows = st.where("exchange", "userId", Store.str(me, "ID"));
            Store.newestFirst(rows);
            JsonArray list = new JsonArray();
            for (JsonObject e : Store.page(rows, req.intParam("pageNo", 1), req.intParam("pageSize", 10))) {
                JsonObject p = st.find("product", Store.str(e, "productId"));
                JsonObject o = new JsonObject();
                o.addProperty("ID", Store.str(e, "productId"));
                for (String f : new String[]{"type", "name", "photo", "oldPrice", "discountPrice", "buyIntegral"}) {
                    o.addProperty(f, Store.str(p, f));
                }
                o.addProperty("quantity", Store.str(e, "quantity"));
                list.add(o);
            }
            JsonObject v = new JsonObject();
            v.add("jifenList", list);
            return s.ok(v);
        });

        // the sign-in page (the session's cookie); a post with sign=1 signs in for today
        s.on("/api/html/luck", req -> {
            JsonObject me = req.user();
            if (me == null) return PageRoutes.page("签到抽奖", "请先登录");
            settle(st, me);
            JsonObject sign = st.first("task", "code", "mrqd");
            String note = "";
            if (req.param("sign").equals("1") && !credited(st, me, sign)) {
                credit(st, me, sign);
                note = "签到成功，获得" + Store.str(sign, "valInt") + "积分。";
            }
            String form = credited(st, me, sign) ? "<p>今日已签到</p>"
                    : "<form method=\"post\" action=\"luck?isMobile=true\"><input type=\"hidden\" name=\"sign\" value=\"1\"><button>签到</button></form>";
            return PageRoutes.page("签到抽奖", note + "我的积分：" + Store.str(me, "integral")).replace("</body>", form + "</body>");
        });

        // how points are earned
        s.on("/api/html/activityRules", req -> {
            StringBuilder b = new StringBuilder();
            for (JsonObject t : st.list("task")) b.append(Store.str(t, "valText")).append(" +").append(Store.str(t, "valInt")).append("积分；");
            return PageRoutes.page("活动规则", b.toString());
        });
    }

    /** Adds num (signed) to the user's points and logs it. */
    private static void add(Store st, JsonObject user, int num, String type, String remark) {
        user.addProperty("integral", String.valueOf((int) Store.num(user, "integral") + num));
        JsonObject l = new JsonObject();
        l.addProperty("userId", Store.str(user, "ID"));
        l.addProperty("num", num);
        l.addProperty("type", type);
        l.addProperty("remark", remark);
        st.add("integralLog", l);
    }

    /** The user's history, newest first. */
    private static List<JsonObject> log(Store st, JsonObject me) {
        List<JsonObject> out = st.where("integralLog", "userId", Store.str(me, "ID"));
        Store.newestFirst(out);
        return out;
    }

    /** Whether the task's points were logged (today for a daily task). */
    private static boolean credited(Store st, JsonObject me, JsonObject task) {
        String today = Store.now().substring(0, 10);
        for (JsonObject l : st.where("integralLog", "userId", Store.str(me, "ID"))) {
            if (!Store.str(l, "type").equals(Store.str(task, "code"))) continue;
            if (!Store.str(task, "type").equals("day") || Store.str(l, "createDate").startsWith(today)) return true;
        }
        return false;
    }

    private static void credit(Store st, JsonObject me, JsonObject task) {
        if (!credited(st, me, task)) add(st, me, (int) Store.num(task, "valInt"), Store.str(task, "code"), Store.str(task, "valText"));
    }

    /**
     * Credits the tasks the user's records show done (a post or comment today, the counts, a full
     * profile) and logs the points of the user's paid orders.
     */
    static void settle(Store st, JsonObject me) {
        String today = Store.now().substring(0, 10);
        for (JsonObject t : st.list("task")) {
            String code = Store.str(t, "code");
            boolean done;
            if (code.equals("fbtz") || code.equals("fbql")) {
                done = false;
                for (JsonObject o : st.where(code.equals("fbtz") ? "note" : "comment", "userId", Store.str(me, "ID"))) {
                    if (Store.str(o, "createDate").startsWith(today)) done = true;
                }
            } else if (code.equals("isImprove")) {
                done = true;
                for (String f : new String[]{"photo", "nickName", "name", "sex", "chooseAge", "sign"}) {
                    if (Store.str(me, f).isEmpty()) done = false;
                }
            } else {
                done = Store.str(t, "type").equals("num") && count(st, me, code) >= Store.num(t, "valStr");
            }
            if (done) credit(st, me, t);
        }
        // a paid order took its points (OrderRoutes): its spending and exchanges are kept once, by orderId
        for (JsonObject o : st.where("order", "userId", Store.str(me, "ID"))) {
            String status = Store.str(o, "status");
            int used = (int) Store.num(o, "totalIntegral");
            if (used <= 0 || !(status.equals("1") || status.equals("7")) || st.first("integralLog", "orderId", Store.str(o, "ID")) != null) continue;
            StringBuilder names = new StringBuilder();
            for (JsonObject it : st.where("orderItem", "orderId", Store.str(o, "ID"))) {
                if (Store.num(it, "usedintegral") <= 0) continue;
                names.append(names.length() == 0 ? "" : "、").append(Store.str(it, "name"));
                JsonObject e = new JsonObject();
                e.addProperty("userId", Store.str(me, "ID"));
                e.addProperty("productId", Store.str(it, "productId"));
                e.addProperty("quantity", Store.str(it, "quantity"));
                st.add("exchange", e);
            }
            JsonObject l = new JsonObject();
            l.addProperty("userId", Store.str(me, "ID"));
            l.addProperty("num", -used);
            l.addProperty("type", "exchange");
            l.addProperty("remark", "积分兑换：" + names);
            l.addProperty("orderId", Store.str(o, "ID"));
            st.add("integralLog", l);
        }
    }

    /** The user's posts (ljft), comments (ljpl) or likes (ljdz). */
    private static int count(Store st, JsonObject me, String code) {
        String name = code.equals("ljft") ? "note" : code.equals("ljpl") ? "comment" : code.equals("ljdz") ? "zan" : "";
        return st.where(name, "userId", Store.str(me, "ID")).size();
    }

    /** The products of activities of that activityType. */
    private static List<JsonObject> items(Store st, String activityType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.list("product")) {
            if (Store.str(st.find("activity", Store.str(p, "activityId")), "activityType").equals(activityType)) out.add(p);
        }
        return out;
    }

    private static boolean free(JsonObject p) {
        return Store.num(p, "discountPrice") == 0;
    }

    /** A mall row: the product, the points the user still lacks (xiangcha) and how many were exchanged (yiDui). */
    private static JsonObject item(Store st, JsonObject p, JsonObject me) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"type", "name", "photo", "price", "oldPrice", "discountPrice", "buyIntegral"}) {
            o.addProperty(f, Store.str(p, f));
        }
        int lack = (int) (Store.num(p, "buyIntegral") - Store.num(me, "integral"));
        o.addProperty("xiangcha", String.valueOf(Math.max(0, lack)));
        int done = 0;
        for (JsonObject e : st.where("exchange", "productId", Store.str(p, "ID"))) done += (int) Store.num(e, "quantity");
        o.addProperty("yiDui", String.valueOf(done));
        return o;
    }
}
