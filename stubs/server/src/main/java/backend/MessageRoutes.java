// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * My messages: the comments, likes and rewards the user received (records "comment", "zan",
 * "reward" with beUserId and isRead) and the notices for the user or for everyone (records
 * "notice" with userId, "" for everyone, and readBy, the users who have read it). A list marks the
 * rows it answers read. The private letters name their chat accounts' users.
 */
public class MessageRoutes {

    static void register(BackendServer s, Store st) {
        // RewardListEntity {data: [{ID (the diary entry or post), type (1 post, 2 diary), nickName,
        // photo, createDate, commentContent, content and picture of the target}]}; params pageNo, pageSize
        s.on("/api/xym/diary/xymDiaryComment/commentList", req -> received(s, st, req, "comment"));
        s.on("/api/xym/diary/xymDiaryComment/zanList", req -> received(s, st, req, "zan"));

        // RewardListEntity {data: [{fkId, type (0 post, 1 diary), rewardMoney, nickName, photo,
        // createDate, content and dnPhoto of the target}]}; params pageNo, pageSize
        s.on("/api/xym/diary/xymDiaryComment/rewardList", req -> received(s, st, req, "reward"));

        // MessageEntity {data: [{createDate, content}]}; params pageNo, pageSize
        s.on("/api/xym/message/xymUserMessage/authc/list", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            JsonPrimitive id = new JsonPrimitive(Store.str(me, "ID"));
            JsonArray rows = new JsonArray();
            for (JsonObject n : Store.page(newest(notices(st, id.getAsString(), false)), req.intParam("pageNo", 1), req.intParam("pageSize", 10))) {
                if (!n.has("readBy")) n.add("readBy", new JsonArray());
                if (!n.getAsJsonArray("readBy").contains(id)) n.getAsJsonArray("readBy").add(id);
                JsonObject v = new JsonObject();
                v.addProperty("createDate", Store.str(n, "createDate"));
                v.addProperty("content", Store.str(n, "content"));
                rows.add(v);
            }
            return s.ok(data(rows));
        });

        // HxInfoEntity {ID, nickName, photo, huanxinId} of the user with the chat account; param huanxinId
        s.on("/api/xym/user/xymApiUser/getUserByHX", req -> {
            JsonObject u = st.first("user", "huanxinId", req.param("huanxinId"));
            if (u == null) return s.fail("用户不存在");
            JsonObject v = new JsonObject();
            for (String f : new String[]{"ID", "nickName", "photo", "huanxinId"}) v.addProperty(f, Store.str(u, f));
            return s.ok(v);
        });
    }

    /** Sets the personal centre's comment, zan, reward and message counts to the unread ones. */
    static void unreadCounts(Store st, String userId, JsonObject personal) {
        for (String kind : new String[]{"comment", "zan", "reward"}) {
            int n = 0;
            for (JsonObject o : st.where(kind, "beUserId", userId)) {
                if (!Store.str(o, "isRead").equals("1")) n++;
            }
            personal.addProperty(kind, String.valueOf(n));
        }
        personal.addProperty("message", String.valueOf(notices(st, userId, true).size()));
    }

    /** The notices for the user or for everyone; only those the user has not read when unread. */
    private static List<JsonObject> notices(Store st, String userId, boolean unread) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : st.list("notice")) {
            String to = Store.str(n, "userId");
            if (!to.isEmpty() && !to.equals(userId)) continue;
            if (unread && n.has("readBy") && n.getAsJsonArray("readBy").contains(new JsonPrimitive(userId))) continue;
            out.add(n);
        }
        return out;
    }

    /** A page of the comments, likes or rewards the user received, newest first; marks them read. */
    private static Object received(BackendServer s, Store st, Request req, String kind) {
        JsonObject me = req.user();
        if (me == null) return s.needLogin();
        JsonArray rows = new JsonArray();
        List<JsonObject> all = newest(st.where(kind, "beUserId", Store.str(me, "ID")));
        for (JsonObject o : Store.page(all, req.intParam("pageNo", 1), req.intParam("pageSize", 10))) {
            o.addProperty("isRead", "1");
            rows.add(row(st, o, kind));
        }
        return s.ok(data(rows));
    }

    private static JsonObject row(Store st, JsonObject o, String kind) {
        boolean reward = kind.equals("reward");
        // comments and likes say type 0 diary / 1 post; rewards say isDiary 1 / 0
        boolean diary = reward ? Store.str(o, "isDiary").equals("1") : Store.str(o, "type").equals("0");
        String targetId = Store.str(o, reward ? "fkId" : "targetId");
        JsonObject target = st.find(diary ? "diary" : "note", targetId);
        JsonObject from = st.find("user", Store.str(o, "userId"));
        String photos = Store.str(target, "photo");
        JsonObject v = new JsonObject();
        v.addProperty("nickName", Store.str(from, "nickName"));
        v.addProperty("photo", Store.str(from, "photo"));
        v.addProperty("createDate", Store.str(o, "createDate"));
        v.addProperty("content", Store.str(target, "content"));
        if (reward) {
            v.addProperty("fkId", targetId);
            v.addProperty("type", diary ? "1" : "0");
            v.addProperty("rewardMoney", Store.str(o, "money"));
            v.addProperty("dnPhoto", photos);
        } else {
            v.addProperty("ID", targetId);
            v.addProperty("type", diary ? "2" : "1");
            v.addProperty("commentContent", Store.str(o, "content"));
            // photos are kept as "|a|b": the first picture
            String[] parts = photos.split("\\|");
            v.addProperty("picture", parts.length > 1 ? parts[1] : "");
        }
        return v;
    }

    private static List<JsonObject> newest(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        Store.newestFirst(out);
        return out;
    }

    private static JsonObject data(JsonElement rows) {
        JsonObject v = new JsonObject();
        v.add("data", rows);
        return v;
    }
}
