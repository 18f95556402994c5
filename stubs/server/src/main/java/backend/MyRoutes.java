// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonObject;

/** The my tab: personal centre, profile and invite code. */
public class MyRoutes {

    static void register(BackendServer s, Store st) {
        // PersonalCenterEntity {personal: profile and counts}
        s.on("/api/xym/user/xymApiUser/personalCenter", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            String id = Store.str(me, "ID");
            JsonObject p = new JsonObject();
            for (String f : new String[]{"isMember", "photo", "nickName", "memberLevel", "balance"}) {
                p.addProperty(f, Store.str(me, f));
            }
            p.addProperty("diary", count(st.where("diaryBook", "userId", id).size()));
            p.addProperty("note", count(st.where("note", "userId", id).size()));
            p.addProperty("follow", count(st.where("follow", "userId", id).size()));
            p.addProperty("fans", count(st.where("follow", "beFollowId", id).size()));
            p.addProperty("comment", count(st.where("comment", "beUserId", id).size()));
            p.addProperty("zan", count(st.where("zan", "beUserId", id).size()));
            p.addProperty("reward", count(st.where("reward", "beUserId", id).size()));
            p.addProperty("message", count(st.where("message", "userId", id).size()));
            // the badges count what is unread: these four become the unread counts
            MessageRoutes.unreadCounts(st, id, p);
            int unpaid = 0;
            for (JsonObject o : st.where("order", "userId", id)) {
                if (Store.str(o, "status").equals("0")) unpaid++;
            }
            p.addProperty("order", count(unpaid));
            JsonObject v = new JsonObject();
            v.add("personal", p);
            return s.ok(v);
        });

        // PersonMesEntity {photo, nickName, sex (1 male, 2 female), name, age, phoneNumber, sign}
        s.on("/api/xym/user/xymApiUser/authc/personMes", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            JsonObject v = new JsonObject();
            for (String f : new String[]{"photo", "nickName", "sex", "name", "age", "phoneNumber", "sign"}) {
                v.addProperty(f, Store.str(me, f));
            }
            return s.ok(v);
        });

        // params sex, nickName, chooseAge, name, sign, file (the avatar, optional)
        s.on("/api/xym/user/xymApiUser/authc/updateUser", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            if (req.param("nickName").trim().isEmpty()) return s.fail("请输入昵称");
            for (String f : new String[]{"sex", "nickName", "name", "sign"}) {
                me.addProperty(f, req.param(f));
            }
            me.addProperty("age", req.param("chooseAge"));
            if (req.file("file") != null) me.addProperty("photo", upload(st, req.file("file"), "head", me));
            return s.okMessage("修改成功");
        });

        // InvitationEntity {invitNum, link (the invite rules page)}
        s.on("/api/xym/user/xymApiUser/authc/invitNum", req -> {
            if (req.user() == null) return s.needLogin();
            JsonObject v = new JsonObject();
            v.addProperty("invitNum", Store.str(req.user(), "invitNum"));
            v.addProperty("link", "http://" + req.host + "/api/html/invite");
            return s.ok(v);
        });
    }

    /** Keeps an uploaded file's record {path, name, size, userId} and its bytes; returns its path. */
    static String upload(Store st, Request.Part p, String folder, JsonObject me) {
        JsonObject f = new JsonObject();
        f.addProperty("userId", Store.str(me, "ID"));
        f.addProperty("name", p.filename);
        f.addProperty("size", p.bytes.length);
        st.add("upload", f);
        String name = p.filename.substring(p.filename.lastIndexOf('/') + 1);
        f.addProperty("path", "/upload/" + folder + "/" + Store.str(f, "ID") + "-" + name);
        st.files.put(Store.str(f, "path"), p.bytes);
        return Store.str(f, "path");
    }

    private static String count(int n) {
        return String.valueOf(n);
    }
}
