package backend;

import com.google.gson.JsonObject;

/** The my tab: personal centre and invite code. */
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
            int unpaid = 0;
            for (JsonObject o : st.where("order", "userId", id)) {
                if (Store.str(o, "status").equals("0")) unpaid++;
            }
            p.addProperty("order", count(unpaid));
            JsonObject v = new JsonObject();
            v.add("personal", p);
            return s.ok(v);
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

    private static String count(int n) {
        return String.valueOf(n);
    }
}
