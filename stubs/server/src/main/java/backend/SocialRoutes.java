package backend;

import com.google.gson.JsonObject;

/** Likes and follows (records "zan" and "follow"). */
public class SocialRoutes {

    static void register(BackendServer s, Store st) {
        // EmptyEntity; params type (0 diary entry, 1 post), id, isOff ("1": the user likes it now, so unlike)
        s.on("/api/authc/common/zans", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            String type = req.param("type");
            String id = req.param("id");
            JsonObject target = type.equals("0") ? st.find("diary", id) : type.equals("1") ? st.find("note", id) : null;
            if (target == null) return s.fail("内容不存在");
            JsonObject mine = null;
            for (JsonObject z : Views.zans(st, type, id)) {
                if (Store.str(z, "userId").equals(Store.str(me, "ID"))) mine = z;
            }
            if (req.param("isOff").equals("1")) {
                if (mine != null) st.remove("zan", Store.str(mine, "ID"));
                return s.okMessage("取消点赞成功");
            }
            if (mine == null) {
                // the owner of a diary entry is its book's author
                String owner = type.equals("0") ? Store.str(st.find("diaryBook", Store.str(target, "bookId")), "userId") : Store.str(target, "userId");
                JsonObject z = new JsonObject();
                z.addProperty("userId", Store.str(me, "ID"));
                z.addProperty("type", type);
                z.addProperty("targetId", id);
                z.addProperty("beUserId", owner);
                st.add("zan", z);
            }
            return s.okMessage("点赞成功");
        });

        // EmptyEntity; params type ("1": the user follows now, so unfollow), beFollowId (a user or doctor)
        s.on("/api/authc/common/follow", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            String other = req.param("beFollowId");
            if (other.equals(Store.str(me, "ID"))) return s.fail("您不能关注自己");
            if (st.find("user", other) == null && st.find("doctor", other) == null) return s.fail("用户不存在");
            JsonObject mine = null;
            for (JsonObject f : st.where("follow", "userId", Store.str(me, "ID"))) {
                if (Store.str(f, "beFollowId").equals(other)) mine = f;
            }
            if (req.param("type").equals("1")) {
                if (mine != null) st.remove("follow", Store.str(mine, "ID"));
                return s.okMessage("取消关注成功");
            }
            if (mine == null) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", Store.str(me, "ID"));
                f.addProperty("beFollowId", other);
                st.add("follow", f);
            }
            return s.okMessage("关注成功");
        });
    }
}
