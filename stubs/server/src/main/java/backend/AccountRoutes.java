// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/** Accounts: log in, SMS codes, register, passwords, phone binding, log out. */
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
            if (inviter != null) u.addProperty("parentId", Store.str(inviter, "ID"));
            s.login(req, Store.str(u, "ID"));
            return s.ok(loginEntity(u));
        });

        // LoginEntity; params phoneNumber, token, code (sendType 3), password, type (0 the login password)
        s.on("/api/xym/user/xymApiUser/forgetPassword", req -> {
            String phone = req.param("phoneNumber");
            JsonObject u = st.first("user", "phoneNumber", phone);
            if (u == null) return s.fail("该手机号未注册");
            if (!s.sms().check(phone, "3", req.param("token"), req.param("code"))) return s.fail("验证码错误或已过期");
            u.addProperty("password", req.param("password"));
            return s.ok(loginEntity(u));
        });

        // params password (the old one), newPassword, rePassword
        s.on("/api/xym/user/xymApiUser/modifyPassword", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            if (!Store.str(me, "password").equals(req.param("password"))) return s.fail("原密码错误");
            if (!req.param("newPassword").equals(req.param("rePassword"))) return s.fail("两次输入的密码不一致");
            me.addProperty("password", req.param("newPassword"));
            return s.okMessage("密码修改成功");
        });

        s.on("/api/xym/user/xymApiUser/exitLogon", req -> {
            s.logout(req);
            return s.ok();
        });

        // LoginEntity; params newPhoneNumber, token, code (sendType 3)
        s.on("/api/xym/user/xymApiUser/authc/modifyPhoneNumber", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            String phone = req.param("newPhoneNumber");
            if (st.first("user", "phoneNumber", phone) != null) return s.fail("该手机号已被绑定");
            if (!s.sms().check(phone, "3", req.param("token"), req.param("code"))) return s.fail("验证码错误或已过期");
            me.addProperty("phoneNumber", phone);
            return s.ok(loginEntity(me));
        });

        // ThirdUserEntity {nickName}; params openId, nickName, type (1 WeChat, 2 QQ). The account
        // signed in is a user without a phone until bindPhone.
        s.on("/api/xym/user/xymApiUser/thirdPartyLogin", req -> {
            if (req.param("openId").isEmpty()) return s.fail("授权失败");
            JsonObject u = null;
            for (JsonObject o : st.where("user", "openId", req.param("openId"))) {
                if (Store.str(o, "openType").equals(req.param("type"))) u = o;
            }
            if (u == null) {
                u = new JsonObject();
                u.addProperty("openId", req.param("openId"));
                u.addProperty("openType", req.param("type"));
                u.addProperty("nickName", req.param("nickName"));
                st.add("user", u);
            }
            s.login(req, Store.str(u, "ID"));
            JsonObject v = new JsonObject();
            v.addProperty("nickName", Store.str(u, "nickName"));
            return s.ok(v);
        });

        // LoginEntity; binds the third-party account signed in to a phone: bindtype 1 an existing
        // account (code 103 when the phone has none), 0 a new one (password, repassword, num the
        // invite code); params phoneNumber, token, code (sendType 3)
        s.on("/api/xym/user/xymApiUser/authc/bindPhone", req -> {
            JsonObject me = req.user();
            if (me == null || Store.str(me, "openId").isEmpty()) return s.needLogin();
            String phone = req.param("phoneNumber");
            JsonObject u = st.first("user", "phoneNumber", phone);
            boolean existing = req.param("bindtype").equals("1");
            if (existing && u == null) return s.fail(103, "该手机号没有注册过");
            JsonObject inviter = st.first("user", "invitNum", req.param("num"));
            if (!existing) {
                if (u != null) return s.fail("该手机号已注册");
                if (req.param("password").isEmpty()) return s.fail("请设置密码");
                if (!req.param("password").equals(req.param("repassword"))) return s.fail("两次密码不一致");
                if (req.param("num").isEmpty() && inviteRequired(st)) return s.fail("请输入邀请码");
                if (!req.param("num").isEmpty() && inviter == null) return s.fail("邀请码不存在");
            }
            if (!s.sms().check(phone, "3", req.param("token"), req.param("code"))) return s.fail("验证码错误或已过期");
            if (!existing) {
                u = newUser(st, phone, req.param("password"));
                u.addProperty("nickName", Store.str(me, "nickName"));
                if (inviter != null) u.addProperty("parentId", Store.str(inviter, "ID"));
            }
            u.addProperty("openId", Store.str(me, "openId"));
            u.addProperty("openType", Store.str(me, "openType"));
            // the stand-in account without a phone is merged into the bound one
            if (Store.str(me, "phoneNumber").isEmpty()) st.remove("user", Store.str(me, "ID"));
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
