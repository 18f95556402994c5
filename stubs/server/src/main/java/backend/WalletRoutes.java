// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The wallet: member centre, balance and its movements (collection "balanceLog": userId, money
 * signed, type as the balance list's 1-based code, createDate, remark), recharge, withdrawals,
 * consumption and distribution records, the three-level team (user field "parentId"), rebates,
 * rewards, the pay password (user field "payPassword") and VIP levels ("distributor").
 */
public class WalletRoutes {

    /** SMS send type of the pay password reset. */
    static final String SMS_PAY = "4";

    static void register(BackendServer s, Store st) {
        // MemberCenterEntity; PaymentActivity and the reward screens read its balance too
        s.on("/api/xym/user/xymApiUser/authc/memberCenter", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            JsonObject v = new JsonObject();
            for (String f : new String[]{"nickName", "photo", "balance"}) v.addProperty(f, Store.str(me, f));
            v.addProperty("level", Store.str(me, "memberLevel"));
            v.addProperty("nextLevel", money(nextLevel(st, me)));
            v.addProperty("preOrderMoney", money(consumed(st, Store.str(me, "ID"), "0")));
            v.addProperty("doneOrderMoney", money(consumed(st, Store.str(me, "ID"), "1")));
            return s.ok(v);
        });

        // BalanceDetailEntity {data}; isPay 0 income, 1 spending
        s.on("/api/xym/moneystream/xymMoneystreamRecord/authc/list", req -> {
            if (req.user() == null) return s.needLogin();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : mine(st, "balanceLog", req)) {
                boolean out = Store.num(b, "money") < 0;
                if (!req.param("isPay").equals(out ? "1" : "0")) continue;
                JsonObject v = new JsonObject();
                v.addProperty("type", Store.str(b, "type"));
                v.addProperty("isPay", out ? "1" : "0");
                v.addProperty("changeMoney", money(Math.abs(Store.num(b, "money"))));
                v.addProperty("createDate", Store.str(b, "createDate"));
                rows.add(v);
            }
            return s.ok(page(rows, req));
        });

        // ConsumeDetailsListEntity {data}; isConsume 0 to consume, 1 consumed
        s.on("/api/xym/consume/xymConsumestreamRecord/authc/list", req -> {
            if (req.user() == null) return s.needLogin();
            return s.ok(page(filter(mine(st, "consume", req), "isConsume", req.param("isConsume")), req));
        });

        // DistributionEntity {doneMoney (all), doneconsume, preconsume, data}; param isConsume
        s.on("/api/xym/distributor/xymDistributorstreamRecord/authc/disList", req -> {
            if (req.user() == null) return s.needLogin();
            List<JsonObject> all = mine(st, "distribution", req);
            double done = sum(filter(all, "isConsume", "1"), "percentMoney");
            double pre = sum(filter(all, "isConsume", "0"), "percentMoney");
            JsonObject v = page(filter(all, "isConsume", req.param("isConsume")), req);
            v.addProperty("doneMoney", money(done + pre));
            v.addProperty("doneconsume", money(done));
            v.addProperty("preconsume", money(pre));
            return s.ok(v);
        });

        // My{First,Second,Third}TeamEntity; params pageNo, pageSize, search
        String[] tiers = {"First", "Second", "Third"};
        for (int i = 0; i < 3; i++) {
            final int level = i + 1;
            final String list = tiers[i].toLowerCase() + "TeamList";
            s.on("/api/xym/user/xymApiUser/authc/my" + tiers[i] + "Team", req -> {
                JsonObject me = req.user();
                if (me == null) return s.needLogin();
                List<JsonObject> team = tier(st, Store.str(me, "ID"), level);
                List<JsonObject> rows = new ArrayList<>();
                double done = 0, pre = 0;
                for (JsonObject m : team) {
                    done += consumed(st, Store.str(m, "ID"), "1");
                    pre += consumed(st, Store.str(m, "ID"), "0");
                    JsonObject v = member(st, me, m);
                    String q = req.param("search");
                    if (q.isEmpty() || Store.str(v, "nickName").contains(q) || Store.str(v, "remarkName").contains(q)) rows.add(v);
                }
                JsonObject v = new JsonObject();
                v.addProperty("teamDoneOrderMoney", money(done));
                v.addProperty("teamPreOrderMoney", money(pre));
                v.add(list, page(rows, req).get("data"));
                return s.ok(v);
            });
        }

        // params id (the remark's ID, or ""), cuserId (who writes it), userId (the member), remark
        s.on("/api/xym/teamremark/xymTeamRemark/save", req -> {
            JsonObject r = st.find("teamRemark", req.param("id"));
            for (JsonObject o : st.where("teamRemark", "cuserId", req.param("cuserId"))) {
                // the screen keeps an empty id after saving a first remark
                if (r == null && Store.str(o, "userId").equals(req.param("userId"))) r = o;
            }
            if (r == null) {
                r = new JsonObject();
                r.addProperty("cuserId", req.param("cuserId"));
                r.addProperty("userId", req.param("userId"));
                st.add("teamRemark", r);
            }
            r.addProperty("remark", req.param("remark"));
            return s.ok();
        });

        // ReturnListEntity {data}; status 2 returning, 1 done
        s.on("/api/xym/returnmoney/xymReturnMoneyRecord/authc/list", req -> {
            if (req.user() == null) return s.needLogin();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : st.where("returnRecord", "userId", Store.str(req.user(), "ID"))) {
                List<JsonObject> stages = st.where("returnStage", "recordId", Store.str(r, "ID"));
                int returned = filter(stages, "status", "1").size();
                if (!req.param("status").equals(returned == stages.size() ? "1" : "2")) continue;
                JsonObject v = r.deepCopy();
                v.addProperty("nowNum", String.valueOf(returned));
                v.addProperty("byStages", String.valueOf(stages.size()));
                rows.add(v);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "buyTime")).reversed());
            return s.ok(page(rows, req));
        });

        // ReturnDetailsListEntity {data: stages in order}; param recordId
        s.on("/api/xym/returnmoney/xymReturnMoneyRecord/detailsList", req -> {
            List<JsonObject> stages = st.where("returnStage", "recordId", req.param("recordId"));
            stages.sort(Comparator.comparing((JsonObject r) -> Store.num(r, "stage")));
            JsonObject v = new JsonObject();
            v.add("data", BackendServer.GSON.toJsonTree(stages));
            return s.ok(v);
        });

        // GiveListEntity {data}: gift projects, type 0 to claim, 1 claimed
        s.on("/api/xym/giverecord/xymGiveRecord/list", req -> {
            if (req.user() == null) return s.needLogin();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : mine(st, "giveRecord", req)) {
                JsonObject p = st.find("product", Store.str(g, "projectid"));
                JsonObject v = g.deepCopy();
                v.addProperty("projectname", Store.str(p, "name"));
                v.addProperty("projectimage", Store.str(p, "photo"));
                v.addProperty("projectprice", Store.str(p, "oldPrice"));
                rows.add(v);
            }
            return s.ok(page(rows, req));
        });

        // param id: the user claims a gift
        s.on("/api/xym/order/mallOrder/giveReward", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            JsonObject g = st.find("giveRecord", req.param("id"));
            if (g == null || !Store.str(g, "userId").equals(Store.str(me, "ID"))) return s.fail("奖励不存在");
            if (Store.str(g, "type").equals("1")) return s.fail("奖励已领取");
            g.addProperty("type", "1");
            return s.okMessage("领取成功");
        });

        // param money; answers the recharge order's number
        s.on("/api/pay/confirmRechargeOrder", req -> {
            if (req.user() == null) return text(s.needLogin());
            if (amount(req.param("money")) <= 0) return text(s.fail("请输入正确的金额"));
            JsonObject o = new JsonObject();
            o.addProperty("userId", Store.str(req.user(), "ID"));
            o.addProperty("money", money(amount(req.param("money"))));
            o.addProperty("status", "0");
            return s.ok(Store.str(st.add("rechargeOrder", o), "ID"));
        });

        // PaymentEntity; params indentNum, type 0 WeChat / 1 Alipay. The order stays unpaid until
        // the channel reports the payment, which no channel here does.
        s.on("/api/pay/rechargeOrder", req -> {
            if (req.user() == null) return s.needLogin();
            JsonObject o = order(st, "rechargeOrder", req);
            if (o == null) return s.fail("订单不存在");
            JsonObject pay = payment(req.param("type"), o, "余额充值");
            return pay == null ? s.fail("请选择支付方式") : s.ok(pay);
        });

        // CardUserBean: the card of the user's last bank-card withdrawal
        s.on("/api/app/withdraws/withdrawRecord/authc/getCardByUser", req -> {
            if (req.user() == null) return s.needLogin();
            JsonObject v = new JsonObject();
            List<JsonObject> cards = filter(mine(st, "withdraw", req), "type", "2");
            v.addProperty("cardUser", cards.isEmpty() ? "" : Store.str(cards.get(0), "cardUser"));
            v.addProperty("cardNum", cards.isEmpty() ? "" : Store.str(cards.get(0), "bankNumber"));
            return s.ok(v);
        });

        // WithdrawExplainEntity; param type 0 WeChat, 1 Alipay, 2 bank card
        s.on("/api/app/withdraws/withdrawRecord/explain", req -> {
            JsonObject e = st.first("withdrawExplain", "type", req.param("type"));
            return e == null ? s.fail("暂不支持该提现方式") : s.ok(e.deepCopy());
        });

        // params withdrawMoney, type 1 (alipayNumber, name) | 2 (bank, bankNumber, cardUser). The
        // balance is debited at once; the fee is taken from what arrives. State 0 waits for review.
        s.on("/api/app/withdraws/withdrawRecord/withdrawRecord", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            double m = amount(req.param("withdrawMoney"));
            JsonObject e = st.first("withdrawExplain", "type", req.param("type"));
            if (m <= 0) return s.fail("请输入正确的提现金额");
            if (e == null) return s.fail("暂不支持该提现方式");
            if (m > Store.num(me, "balance")) return s.fail("余额不足");
            JsonObject w = new JsonObject();
            w.addProperty("userId", Store.str(me, "ID"));
            for (String f : new String[]{"type", "alipayNumber", "name", "bank", "bankNumber", "cardUser"}) {
                w.addProperty(f, req.param(f));
            }
            w.addProperty("withdrawMoney", money(m));
            w.addProperty("charge", Store.str(e, "charge"));
            w.addProperty("fee", money(m * Store.num(e, "charge") / 100));
            w.addProperty("withdrawStatus", "0");
            st.add("withdraw", w);
            addBalance(st, me, -m, "7", req.param("type").equals("1") ? "提现至支付宝" : "提现至银行卡");
            return s.okMessage("提现申请已提交");
        });

        // WithDrawDetailsEntity {data}
        s.on("/api/xym/withdraws/xymWithdrawRecord", req -> {
            if (req.user() == null) return s.needLogin();
            return s.ok(page(mine(st, "withdraw", req), req));
        });

        // "1" when the user has a pay password, else "0"
        s.on("/api/xym/user/xymApiUser/isPayPassword", req -> {
            if (req.user() == null) return text(s.needLogin());
            return s.ok(Store.str(req.user(), "payPassword").isEmpty() ? "0" : "1");
        });

        // params payPassword, rePayPassword: a first pay password
        s.on("/api/xym/user/xymApiUser/authc/payPassword", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            if (!Store.str(me, "payPassword").isEmpty()) return s.fail("已设置支付密码，请重置");
            String bad = badPayPassword(req);
            if (bad != null) return s.fail(bad);
            me.addProperty("payPassword", req.param("payPassword"));
            return s.ok();
        });

        // VeCodeEntity {token}; param phoneNumber, the account's own
        s.on("/api/xym/user/xymApiUser/authc/yanZhengMa", req -> {
            if (req.user() == null) return s.needLogin();
            if (!req.param("phoneNumber").equals(Store.str(req.user(), "phoneNumber"))) return s.fail("请输入本账号的手机号");
            JsonObject v = new JsonObject();
            v.addProperty("token", s.sms().send(req.param("phoneNumber"), SMS_PAY));
            return s.ok(v);
        });

        // params phoneNumber, token, code, payPassword, rePayPassword
        s.on("/api/xym/user/xymApiUser/authc/resetPayPassword", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            String bad = badPayPassword(req);
            if (bad != null) return s.fail(bad);
            String phone = req.param("phoneNumber");
            if (!phone.equals(Store.str(me, "phoneNumber"))
                    || !s.sms().check(phone, SMS_PAY, req.param("token"), req.param("code"))) {
                return s.fail("验证码错误或已过期");
            }
            me.addProperty("payPassword", req.param("payPassword"));
            return s.ok();
        });

        // VipListEntity {list}: the levels by rank; isbuyed "1" for one the user has paid for
        s.on("/api/xym/distributor/xymDistributor/getList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : levels(st)) {
                JsonObject v = d.deepCopy();
                v.addProperty("isbuyed", paidLevels(st, req.user()).contains(d) ? "1" : "0");
                rows.add(v);
            }
            JsonObject v = new JsonObject();
            v.add("list", page(rows, req).get("data"));
            return s.ok(v);
        });

        // the level's page; param id
        s.on("/api/html/memberDetail", req -> {
            JsonObject d = st.find("distributor", req.param("id"));
            return d == null ? PageRoutes.page("会员详情", "会员卡不存在")
                    : PageRoutes.page(Store.str(d, "name"), "售价" + Store.str(d, "price") + "元，开通后会员等级为" + Store.str(d, "memberLevel") + "。");
        });

        // the rank (levelCondition) of the highest level the user has bought, "0" for none
        s.on("/api/xym/order/xymDistributorOrder/memberLevel", req -> {
            if (req.user() == null) return text(s.needLogin());
            return s.ok(String.valueOf((int) rank(st, req.user())));
        });

        // params distributorId, money; answers the order's number. The price is the level's.
        s.on("/api/pay/confirmDistributorOrder", req -> {
            if (req.user() == null) return text(s.needLogin());
            JsonObject d = st.find("distributor", req.param("distributorId"));
            if (d == null) return text(s.fail("会员卡不存在"));
            JsonObject o = new JsonObject();
            o.addProperty("userId", Store.str(req.user(), "ID"));
            o.addProperty("distributorId", Store.str(d, "ID"));
            o.addProperty("money", Store.str(d, "price"));
            o.addProperty("status", "0");
            return s.ok(Store.str(st.add("distributorOrder", o), "ID"));
        });

        // PaymentEntity; params indentNum, type 0 WeChat / 1 Alipay / 2 balance (payPassword)
        s.on("/api/pay/distributorOrder", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            JsonObject o = order(st, "distributorOrder", req);
            if (o == null) return s.fail("订单不存在");
            JsonObject d = st.find("distributor", Store.str(o, "distributorId"));
            if (!req.param("type").equals("2")) {
                JsonObject pay = payment(req.param("type"), o, Store.str(d, "name"));
                return pay == null ? s.fail("请选择支付方式") : s.ok(pay);
            }
            String bad = checkPayPassword(me, req.param("payPassword"));
            if (bad != null) return s.fail(bad);
            if (Store.num(o, "money") > Store.num(me, "balance")) return s.fail("余额不足");
            addBalance(st, me, -Store.num(o, "money"), "15", "购买" + Store.str(d, "name"));
            o.addProperty("status", "1");
            o.addProperty("payType", "2");
            me.addProperty("isMember", "1");
            me.addProperty("memberLevel", Store.str(d, "memberLevel"));
            return s.okMessage("购买成功");
        });

        // params name, phoneNumber, parent.id, nickName, photo, password: a customer joins under parent.id
        s.on("/api/xym/user/xymApiUser/baodan", req -> {
            String phone = req.param("phoneNumber");
            if (st.first("user", "phoneNumber", phone) != null) return s.fail("该手机号已注册");
            JsonObject u = AccountRoutes.newUser(st, phone, req.param("password"));
            for (String f : new String[]{"name", "nickName", "photo"}) u.addProperty(f, req.param(f));
            u.addProperty("parentId", req.param("parent.id"));
            return s.ok();
        });

        // the image of the user's invite code, to share; param isAddIn
        s.on("/api/xym/user/xymApiUser/qRCode", req -> {
            if (req.user() == null) return text(s.needLogin());
            return s.ok("http://" + req.host + "/img/qrcode/" + Store.str(req.user(), "invitNum") + ".png");
        });
    }

    /**
     * Adds amount (negative to debit) to the user's balance and logs it in "balanceLog"; type is
     * the balance list's code (5 goods, 6 project, 7 withdrawal, 15 VIP level...).
     */
    static void addBalance(Store st, JsonObject user, double amount, String type, String remark) {
        user.addProperty("balance", money(Store.num(user, "balance") + amount));
        JsonObject b = new JsonObject();
        b.addProperty("userId", Store.str(user, "ID"));
        b.addProperty("money", money(amount));
        b.addProperty("type", type);
        b.addProperty("remark", remark);
        st.add("balanceLog", b);
    }

    /** The answer with data "": screens that read data as text can't parse {}. */
    private static JsonObject text(JsonObject answer) {
        answer.addProperty("data", "");
        return answer;
    }

    /** Null when payPassword is the user's pay password, else the refusal's message. */
    static String checkPayPassword(JsonObject user, String payPassword) {
        if (Store.str(user, "payPassword").isEmpty()) return "请先设置支付密码";
        return Store.str(user, "payPassword").equals(payPassword) ? null : "支付密码错误";
    }

    /**
     * PaymentEntity of an order for type 0 (WeChat's signed request) or 1 (Alipay's order text);
     * null for other types. Neither marks the order paid.
     */
    static JsonObject payment(String type, JsonObject order, String subject) throws Exception {
        JsonObject v = new JsonObject();
        String id = Store.str(order, "ID");
        if (type.equals("0")) {
            v.addProperty("appid", "wx0d5c7a7b1c2e3f40");
            v.addProperty("partnerid", "1500000001");
            v.addProperty("prepayid", "wx" + id);
            v.addProperty("packages", "Sign=WXPay");
            v.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            v.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            v.addProperty("sign", md5(v.toString()));
        } else if (type.equals("1")) {
            String body = "app_id=2021000000000001&out_trade_no=" + id + "&total_amount=" + Store.str(order, "money")
                    + "&subject=" + subject;
            v.addProperty("zhifubaoBody", body + "&sign=" + md5(body));
        } else {
            return null;
        }
        order.addProperty("payType", type);
        return v;
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    /** The user's unpaid order of the collection named by param indentNum, or null. */
    private static JsonObject order(Store st, String name, Request req) {
        JsonObject o = st.find(name, req.param("indentNum"));
        boolean mine = o != null && req.user() != null && Store.str(o, "userId").equals(Store.str(req.user(), "ID"));
        return mine && Store.str(o, "status").equals("0") ? o : null;
    }

    private static String badPayPassword(Request req) {
        if (!req.param("payPassword").matches("\\d{6}")) return "支付密码为6位数字";
        return req.param("payPassword").equals(req.param("rePayPassword")) ? null : "两次密码输入不一致";
    }

    /** VIP levels by rank. */
    private static List<JsonObject> levels(Store st) {
        List<JsonObject> out = new ArrayList<>(st.list("distributor"));
        out.sort(Comparator.comparing((JsonObject d) -> Store.num(d, "levelCondition")));
        return out;
    }

    private static List<JsonObject> paidLevels(Store st, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.where("distributorOrder", "userId", Store.str(user, "ID"))) {
            if (Store.str(o, "status").equals("1")) out.add(st.find("distributor", Store.str(o, "distributorId")));
        }
        return out;
    }

    private static double rank(Store st, JsonObject user) {
        double r = 0;
        for (JsonObject d : paidLevels(st, user)) r = Math.max(r, Store.num(d, "levelCondition"));
        return r;
    }

    /** What the next level costs more than the user's own; 0 at the top. */
    private static double nextLevel(Store st, JsonObject user) {
        double r = rank(st, user), own = 0;
        for (JsonObject d : levels(st)) {
            if (Store.num(d, "levelCondition") == r) own = Store.num(d, "price");
            if (Store.num(d, "levelCondition") > r) return Store.num(d, "price") - own;
        }
        return 0;
    }

    /** The members n levels below the user in the referral tree. */
    private static List<JsonObject> tier(Store st, String userId, int n) {
        List<JsonObject> level = st.where("user", "parentId", userId);
        for (int i = 1; i < n; i++) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject u : level) next.addAll(st.where("user", "parentId", Store.str(u, "ID")));
            level = next;
        }
        return level;
    }

    /** A team row (MyFirstTeamEntity.FirstTeamListBean) of member m as me sees it. */
    private static JsonObject member(Store st, JsonObject me, JsonObject m) {
        String id = Store.str(m, "ID");
        JsonObject remark = null;
        for (JsonObject r : st.where("teamRemark", "cuserId", Store.str(me, "ID"))) {
            if (Store.str(r, "userId").equals(id)) remark = r;
        }
        int[] n = {tier(st, id, 1).size(), tier(st, id, 2).size(), tier(st, id, 3).size()};
        JsonObject v = new JsonObject();
        v.addProperty("ID", id);
        v.addProperty("photo", Store.str(m, "photo"));
        v.addProperty("nickName", Store.str(m, "nickName"));
        v.addProperty("level", Store.str(m, "memberLevel"));
        v.addProperty("teamNum", String.valueOf(n[0] + n[1] + n[2]));
        v.addProperty("firstTeamNum", String.valueOf(n[0]));
        v.addProperty("secondTeamNum", String.valueOf(n[1]));
        v.addProperty("thirdTeamNum", String.valueOf(n[2]));
        v.addProperty("totalDoneMoney", money(consumed(st, id, "1")));
        v.addProperty("remarkName", Store.str(remark, "remark"));
        v.addProperty("nextId", Store.str(remark, "ID"));
        return v;
    }

    /** Sum of the user's consumption records, isConsume 0 (to consume) or 1 (consumed). */
    private static double consumed(Store st, String userId, String isConsume) {
        return sum(filter(st.where("consume", "userId", userId), "isConsume", isConsume), "money");
    }

    /** The session user's records of a collection, newest first. */
    private static List<JsonObject> mine(Store st, String name, Request req) {
        List<JsonObject> out = st.where(name, "userId", Store.str(req.user(), "ID"));
        Store.newestFirst(out);
        return out;
    }

    private static List<JsonObject> filter(List<JsonObject> list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (Store.str(o, field).equals(value)) out.add(o);
        }
        return out;
    }

    private static double sum(List<JsonObject> list, String field) {
        double t = 0;
        for (JsonObject o : list) t += Store.num(o, field);
        return t;
    }

    /** {data: page pageNo of pageSize (default 10)}. */
    private static JsonObject page(List<JsonObject> rows, Request req) {
        JsonObject v = new JsonObject();
        v.add("data", Store.page(rows, req, 10).deepCopy());
        return v;
    }

    private static double amount(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double m) {
        return String.format(Locale.ROOT, "%.2f", m);
    }
}
