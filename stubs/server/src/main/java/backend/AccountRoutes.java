package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/** Accounts: log in, SMS codes, register. */
public class AccountRoutes {

    static void register(BackendServer s, Store st) {
        // LoginEntity {userId, huanxinId}; params phone, password
        s.on("/api/xym/user/xymApiUser/login", req -> {
            String phone = req.param("phone").isEmpty() ? req.param("phoneNumber") : req.param("phone");
            JsonObject u = st.first("user", "phoneNumber", phone);
            if (u == null || !Store.str(u, "password").equals(req.param("password"))) {
                return s.fail("手机号或密码错误");
            }
            s.login(req, Store.str(u, "ID"));
            return s.ok(loginEntity(u));
        });

        // VeCodeEntity {token}; params phoneNumber, sendType (1 register, 3 reset/bind)
        s.on("/api/xym/user/xymApiUser/yanZhengCode", req -> {
            String phone = req.param("phoneNumber");
            if (phone.isEmpty()) return s.fail("请输入手机号");
            if (req.param("sendType").equals("1") && st.first("user", "phoneNumber", phone) != null) {
                return s.fail("该手机号已注册");
            }
            JsonObject v = new JsonObject();
            v.addProperty("token", s.sms().send(phone, req.param("sendType")));
            return s.ok(v);
        });

        // LoginEntity; params phoneNumber, token, code, invitNum, password
        s.on("/api/xym/user/xymApiUser/register", req -> {
            String phone = req.param("phoneNumber");
            if (st.first("user", "phoneNumber", phone) != null) return s.fail("该手机号已注册");
            if (req.param("password").isEmpty()) return s.fail("请设置密码");
            String invit = req.param("invitNum");
            JsonObject inviter = invit.isEmpty() ? null : st.first("user", "invitNum", invit);
            if (invit.isEmpty() && inviteRequired(st)) return s.fail("请输入邀请码");
            if (!invit.isEmpty() && inviter == null) return s.fail("邀请码不存在");
            // checked last: a right code is used up
            if (!s.sms().check(phone, "1", req.param("token"), req.param("code"))) {
                return s.fail("验证码错误或已过期");
            }
            JsonObject u = newUser(st, phone, req.param("password"));
            if (inviter != null) u.addProperty("inviterId", Store.str(inviter, "ID"));
            s.login(req, Store.str(u, "ID"));
            return s.ok(loginEntity(u));
        });
    }

    /** System setting type 1 switches the invite code on ("1") or off. */
    static boolean inviteRequired(Store st) {
        return Store.str(st.first("setting", "type", "1"), "isOn").equals("1");
    }

    static JsonObject loginEntity(JsonObject u) {
        JsonObject v = new JsonObject();
        v.addProperty("userId", Store.str(u, "ID"));
        v.addProperty("huanxinId", Store.str(u, "huanxinId"));
        return v;
    }

    /** Adds a user with default profile fields; the chat account is "hx" + phone. */
    static JsonObject newUser(Store st, String phone, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("phoneNumber", phone);
        u.addProperty("password", password);
        u.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("photo", "");
        u.addProperty("huanxinId", "hx" + phone);
        u.addProperty("memberLevel", "LV1");
        u.addProperty("balance", "0.00");
        u.addProperty("isMember", "0");
        u.addProperty("invitNum", inviteCode(st));
        return st.add("user", u);
    }

    private static String inviteCode(Store st) {
        SecureRandom r = new SecureRandom();
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(chars.charAt(r.nextInt(chars.length())));
            if (st.first("user", "invitNum", b.toString()) == null) return b.toString();
        }
    }
}
