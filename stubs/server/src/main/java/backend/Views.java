// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Builds the records the app's entities read from the store's records, joining what they need
 * (authors, counts, the viewer's likes and follows, activities). Store records are never changed.
 */
public class Views {

    /** "1" when me follows userId. */
    public static String relation(Store st, JsonObject me, String userId) {
        if (me == null) return "0";
        for (JsonObject f : st.where("follow", "userId", Store.str(me, "ID"))) {
            if (Store.str(f, "beFollowId").equals(userId)) return "1";
        }
        return "0";
    }

    /** The likes of a target; type "0" diary entry, "1" post. */
    public static List<JsonObject> zans(Store st, String type, String targetId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject z : st.where("zan", "targetId", targetId)) {
            if (Store.str(z, "type").equals(type)) out.add(z);
        }
        return out;
    }

    /** "1" when me likes the target. */
    public static String zaned(Store st, JsonObject me, String type, String targetId) {
        for (JsonObject z : zans(st, type, targetId)) {
            if (me != null && Store.str(z, "userId").equals(Store.str(me, "ID"))) return "1";
        }
        return "0";
    }

    /** Number of comments on a target; type as for zans. */
    public static int comments(Store st, String type, String targetId) {
        int n = 0;
        for (JsonObject c : st.where("comment", "targetId", targetId)) {
            if (Store.str(c, "type").equals(type)) n++;
        }
        return n;
    }

    /** [{content, ID}] of the label IDs in the record's "labels" array. */
    public static JsonArray labels(Store st, JsonObject o) {
        JsonArray out = new JsonArray();
        if (o.has("labels")) {
            for (JsonElement id : o.getAsJsonArray("labels")) {
                JsonObject l = st.find("label", id.getAsString());
                if (l == null) continue;
                JsonObject v = new JsonObject();
                v.addProperty("content", Store.str(l, "content"));
                v.addProperty("ID", Store.str(l, "ID"));
                out.add(v);
            }
        }
        return out;
    }

    /** Activity status of a time span: "0" not started, "1" running, "2" ended. */
    public static String status(String begin, String end) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long now = System.currentTimeMillis();
            if (now < f.parse(begin).getTime()) return "0";
            return now <= f.parse(end).getTime() ? "1" : "2";
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * A product or project (MallEntity.DataBean and the ShopEntity beans) with its activity's
     * activityType, beginTime, endTime and status1; "" for those without an activity.
     */
    public static JsonObject product(Store st, JsonObject p) {
        JsonObject v = p.deepCopy();
        JsonObject a = st.find("activity", Store.str(p, "activityId"));
        v.addProperty("activityType", Store.str(a, "activityType"));
        v.addProperty("beginTime", Store.str(a, "beginTime"));
        v.addProperty("endTime", Store.str(a, "endTime"));
        v.addProperty("status1", a == null ? "" : status(Store.str(a, "beginTime"), Store.str(a, "endTime")));
        return v;
    }

    /** The author of a post or diary book: a user, or for doctors' posts (type 1) a doctor. */
    private static JsonObject author(Store st, JsonObject o) {
        if (Store.str(o, "type").equals("1")) return st.find("doctor", Store.str(o, "userId"));
        return st.find("user", Store.str(o, "userId"));
    }

    /** The newest entry of a diary book that passed the audit (status "1", or none), or null. */
    public static JsonObject newestDiary(Store st, String bookId) {
        List<JsonObject> ds = st.where("diary", "bookId", bookId);
        ds.removeIf(d -> !Store.str(d, "status").isEmpty() && !Store.str(d, "status").equals("1"));
        ds.sort(Comparator.comparing((JsonObject d) -> Store.str(d, "createDate")).reversed());
        return ds.isEmpty() ? null : ds.get(0);
    }

    /** A diary book row (HomeDiaryEntity.BookListBean), showing its newest entry. */
    public static JsonObject book(Store st, JsonObject b, JsonObject me) {
        JsonObject u = author(st, b);
        JsonObject d = newestDiary(st, Store.str(b, "ID"));
        JsonObject p = st.find("product", Store.str(b, "projectId"));
        String diaryId = Store.str(d, "ID");
        String photos = Store.str(d, "photo");
        JsonObject v = new JsonObject();
        v.addProperty("ID", Store.str(b, "ID"));
        v.addProperty("userId", Store.str(b, "userId"));
        v.addProperty("photo", Store.str(u, "photo"));
        v.addProperty("nickName", Store.str(u, "nickName"));
        v.addProperty("level", Store.str(u, "memberLevel"));
        v.addProperty("relation", relation(st, me, Store.str(b, "userId")));
        v.addProperty("diaryId", diaryId);
        v.addProperty("newContent", Store.str(d, "content"));
        v.addProperty("newpubDate", Store.str(d, "createDate"));
        // photos are kept as "|a|b": the app skips the part before the first "|"
        v.addProperty("markPhoto", photos);
        v.addProperty("photoCount", String.valueOf(photos.isEmpty() ? 0 : photos.split("\\|").length - 1));
        v.add("labelList", labels(st, b));
        v.addProperty("projectId", Store.str(b, "projectId"));
        v.addProperty("name", Store.str(p, "name"));
        v.addProperty("price", Store.str(p, "oldPrice"));
        JsonObject pv = p == null ? null : product(st, p);
        v.addProperty("activityType", Store.str(pv, "activityType"));
        v.addProperty("status1", Store.str(pv, "status1"));
        v.addProperty("viewCount", Store.str(b, "viewCount"));
        v.addProperty("comment", String.valueOf(comments(st, "0", diaryId)));
        v.addProperty("zan", String.valueOf(zans(st, "0", diaryId).size()));
        v.addProperty("iszaned", zaned(st, me, "0", diaryId));
        return v;
    }

    /** Approved diary books, newest entry first. */
    public static List<JsonObject> books(Store st) {
        List<JsonObject> out = new ArrayList<>(st.where("diaryBook", "status", "1"));
        out.sort(Comparator.comparing((JsonObject b) -> Store.str(newestDiary(st, Store.str(b, "ID")), "createDate")).reversed());
        return out;
    }

    /** A post row (NoteListEntity.NoteListBean); type 0 a user's post, 1 a doctor's. */
    public static JsonObject note(Store st, JsonObject n, JsonObject me) {
        JsonObject u = author(st, n);
        String id = Store.str(n, "ID");
        boolean doctor = Store.str(n, "type").equals("1");
        JsonObject v = new JsonObject();
        v.addProperty("ID", id);
        v.addProperty("type", doctor ? 1 : 0);
        v.addProperty("userId", Store.str(n, "userId"));
        v.addProperty("userPhoto", Store.str(u, "photo"));
        v.addProperty("nickName", Store.str(u, doctor ? "name" : "nickName"));
        v.addProperty("userLevel", Store.str(u, doctor ? "position" : "memberLevel"));
        v.addProperty("relation", relation(st, me, Store.str(n, "userId")));
        v.addProperty("status", Store.str(n, "status"));
        v.addProperty("content", Store.str(n, "content"));
        v.addProperty("photo", Store.str(n, "photo"));
        v.add("labelList", labels(st, n));
        v.addProperty("createDate", Store.str(n, "createDate"));
        v.addProperty("view", Store.str(n, "view"));
        v.addProperty("comment", String.valueOf(comments(st, "1", id)));
        v.addProperty("zan", String.valueOf(zans(st, "1", id).size()));
        v.addProperty("isZaned", zaned(st, me, "1", id));
        return v;
    }
}
