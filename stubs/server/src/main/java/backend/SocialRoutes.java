// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Likes, follows, comments and collections: records "zan" {userId, type, targetId, beUserId},
 * "follow" {userId, beFollowId}, "comment" {userId, type (0 diary entry, 1 post), targetId,
 * beUserId, content}, "commentReply" {commentId, userId, beUserId, content}, "commentZan"
 * {commentId, userId, beUserId} and "collection" {userId, type (0 goods, 1 project, 2 diary
 * entry, 3 post), productId}; the receivers' records carry isRead for the message lists.
 */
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
                z.addProperty("isRead", "0");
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

        // CommentListBean of the new comment {commentId, beUserId (its author), nickName, headUrl,
        // createDate}; params type (0 diary entry, 1 post), id, content
        s.on("/api/authc/common/comments", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            JsonObject target = target(st, req.param("type"), req.param("id"));
            if (target == null) return s.fail("内容不存在");
            if (req.param("content").trim().isEmpty()) return s.fail("请输入内容");
            JsonObject c = new JsonObject();
            c.addProperty("userId", Store.str(me, "ID"));
            c.addProperty("type", req.param("type"));
            c.addProperty("targetId", req.param("id"));
            c.addProperty("beUserId", owner(st, req.param("type"), target));
            c.addProperty("content", req.param("content"));
            c.addProperty("isRead", "0");
            st.add("comment", c);
            JsonObject v = new JsonObject();
            v.addProperty("commentId", Store.str(c, "ID"));
            v.addProperty("beUserId", Store.str(me, "ID"));
            v.addProperty("nickName", Store.str(me, "nickName"));
            v.addProperty("headUrl", Store.str(me, "photo"));
            v.addProperty("createDate", Store.str(c, "createDate"));
            return envelope(s, "评论成功", v);
        });

        // EmptyEntity; params type, commentId, beUserId (the user answered), content
        s.on("/api/authc/common/commentsRequest", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            if (st.find("comment", req.param("commentId")) == null) return s.fail("评论不存在");
            if (req.param("content").trim().isEmpty()) return s.fail("请输入内容");
            JsonObject r = new JsonObject();
            r.addProperty("commentId", req.param("commentId"));
            r.addProperty("userId", Store.str(me, "ID"));
            r.addProperty("beUserId", req.param("beUserId"));
            r.addProperty("content", req.param("content"));
            st.add("commentReply", r);
            return s.okMessage("回复成功");
        });

        // EmptyEntity; params type, commentId, beUserId (the comment's author), isOff ("1": unlike)
        s.on("/api/authc/common/commentZan", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            JsonObject c = st.find("comment", req.param("commentId"));
            if (c == null) return s.fail("评论不存在");
            JsonObject mine = mine(st, "commentZan", "commentId", req.param("commentId"), me);
            if (req.param("isOff").equals("1")) {
                if (mine != null) st.remove("commentZan", Store.str(mine, "ID"));
                return s.okMessage("取消点赞成功");
            }
            if (mine == null) {
                JsonObject z = new JsonObject();
                z.addProperty("commentId", req.param("commentId"));
                z.addProperty("userId", Store.str(me, "ID"));
                z.addProperty("beUserId", Store.str(c, "userId"));
                st.add("commentZan", z);
            }
            return s.okMessage("点赞成功");
        });

        // AllCommentEntity {commentList}; params id, pageNo, pageSize
        s.on("/api/xym/diary/xymDiary/allRequest", req -> allComments(s, st, req, "0"));
        s.on("/api/xym/note/xymNote/authc/allRequest", req -> req.user() == null ? s.needLogin() : allComments(s, st, req, "1"));

        // AllRequestEntity {commentList: one comment with all its replies}; param id
        Handler thread = req -> {
            JsonObject c = st.find("comment", req.param("id"));
            if (c == null) return s.fail("评论不存在");
            JsonObject v = new JsonObject();
            v.add("commentList", comment(st, c, req.user()));
            return s.ok(v);
        };
        s.on("/api/xym/diary/xymDiary/requestIsAll", thread);
        s.on("/api/xym/note/xymNote/requestIsAll", thread);

        // FansListEntity {userList}: whom I follow, or my fans; params pageNo, pageSize
        s.on("/api/xym/followrelation/xymFollowRelation/follow", req -> people(s, st, req, true));
        s.on("/api/xym/followrelation/xymFollowRelation/fans", req -> people(s, st, req, false));

        // EmptyEntity (AddCarEntity on product pages); params type, productId
        s.on("/api/xym/collection/xymUserCollection/authc/save", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            String type = req.param("type");
            String id = req.param("productId");
            boolean exists = type.equals("0") || type.equals("1") ? st.find("product", id) != null : target(st, type.equals("2") ? "0" : "1", id) != null;
            if (!type.matches("[0-3]") || !exists) return s.fail("内容不存在");
            if (mine(st, "collection", "productId", id, me) == null) {
                JsonObject c = new JsonObject();
                c.addProperty("userId", Store.str(me, "ID"));
                c.addProperty("type", type);
                c.addProperty("productId", id);
                st.add("collection", c);
            }
            return s.okMessage("收藏成功");
        });

        // EmptyEntity; param productId
        Handler uncollect = req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            JsonObject c = mine(st, "collection", "productId", req.param("productId"), me);
            if (c == null) return s.fail("未收藏");
            st.remove("collection", Store.str(c, "ID"));
            return s.okMessage("取消收藏成功");
        };
        s.on("/api/xym/collection/xymUserCollection/delete", uncollect);
        s.on("/api/app/collection/userCollection/delete", uncollect);
        s.on("/api/app/collection/appUserCollection/delete", uncollect);

        // CollectionProjectEntity {data}; params type (0 goods, 1 projects), pageNo, pageSize
        Handler products = req -> {
            if (req.user() == null) return s.needLogin();
            JsonArray rows = new JsonArray();
            for (JsonObject c : Store.page(collected(st, req.user(), req.param("type")), req.intParam("pageNo", 1), req.intParam("pageSize", 10))) {
                JsonObject p = st.find("product", Store.str(c, "productId"));
                if (p == null) continue;
                JsonObject v = Views.product(st, p);
                v.addProperty("productId", Store.str(p, "ID"));
                rows.add(v);
            }
            JsonObject v = new JsonObject();
            v.add("data", rows);
            return s.ok(v);
        };
        s.on("/api/xym/collection/xymUserCollection/authc/proCollection", products);
        s.on("/api/app/collection/userCollection/authc/proCollection", products);

        // HomeDiaryEntity {bookList}: the books of my collected diary entries; params pageNo, pageSize
        s.on("/api/app/collection/userCollection/authc/diaryCollection", req -> {
            if (req.user() == null) return s.needLogin();
            List<JsonObject> books = new ArrayList<>();
            for (JsonObject c : collected(st, req.user(), "2")) {
                JsonObject b = st.find("diaryBook", Store.str(st.find("diary", Store.str(c, "productId")), "bookId"));
                if (b != null && !books.contains(b)) books.add(b);
            }
            return s.ok(HomeRoutes.bookList(st, books, req));
        });

        // EmptyEntity; param productId (a diary book): un-collects my entries of that book
        s.on("/api/app/collection/userCollection/deleteDiaryBook", req -> {
            if (req.user() == null) return s.needLogin();
            for (JsonObject c : collected(st, req.user(), "2")) {
                if (Store.str(st.find("diary", Store.str(c, "productId")), "bookId").equals(req.param("productId"))) {
                    st.remove("collection", Store.str(c, "ID"));
                }
            }
            return s.okMessage("取消收藏成功");
        });

        // CollectionNoteEntity {noteList}; params pageNo, pageSize
        s.on("/api/app/collection/appUserCollection/authc/noteCollection", req -> {
            if (req.user() == null) return s.needLogin();
            JsonArray rows = new JsonArray();
            for (JsonObject c : Store.page(collected(st, req.user(), "3"), req.intParam("pageNo", 1), req.intParam("pageSize", 10))) {
                JsonObject n = st.find("note", Store.str(c, "productId"));
                if (n != null) rows.add(CommunityRoutes.note(st, n, req.user()));
            }
            JsonObject v = new JsonObject();
            v.add("noteList", rows);
            return s.ok(v);
        });
    }

    /** A diary entry (type "0") or a post (type "1"), or null. */
    static JsonObject target(Store st, String type, String id) {
        return type.equals("0") ? st.find("diary", id) : type.equals("1") ? st.find("note", id) : null;
    }

    /** The author of a diary entry (its book's) or of a post. */
    static String owner(Store st, String type, JsonObject target) {
        return type.equals("0") ? Store.str(st.find("diaryBook", Store.str(target, "bookId")), "userId") : Store.str(target, "userId");
    }

    /** The user's record of the collection whose field equals value, or null. */
    private static JsonObject mine(Store st, String name, String field, String value, JsonObject me) {
        for (JsonObject o : st.where(name, field, value)) {
            if (Store.str(o, "userId").equals(Store.str(me, "ID"))) return o;
        }
        return null;
    }

    /** "1" when me collected the item. */
    static String isCollection(Store st, JsonObject me, String id) {
        return me != null && mine(st, "collection", "productId", id, me) != null ? "1" : "0";
    }

    /** My collections of a type, newest first. */
    private static List<JsonObject> collected(Store st, JsonObject me, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("collection", "userId", Store.str(me, "ID"))) {
            if (Store.str(c, "type").equals(type)) out.add(c);
        }
        Store.newestFirst(out);
        return out;
    }

    /** The comments on a target, newest first, as CommentListBean rows. */
    static JsonArray comments(Store st, String type, String targetId, JsonObject me, int pageNo, int pageSize) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.where("comment", "targetId", targetId)) {
            if (Store.str(c, "type").equals(type)) list.add(c);
        }
        Store.newestFirst(list);
        JsonArray rows = new JsonArray();
        for (JsonObject c : Store.page(list, pageNo, pageSize)) rows.add(comment(st, c, me));
        return rows;
    }

    /** A comment with its author, likes and replies (CommentListBean). */
    private static JsonObject comment(Store st, JsonObject c, JsonObject me) {
        String id = Store.str(c, "ID");
        JsonObject u = st.find("user", Store.str(c, "userId"));
        JsonObject v = new JsonObject();
        v.addProperty("ID", id);
        v.addProperty("userId", Store.str(c, "userId"));
        v.addProperty("userPhoto", Store.str(u, "photo"));
        v.addProperty("nickName", Store.str(u, "nickName"));
        v.addProperty("createDate", Store.str(c, "createDate"));
        v.addProperty("content", Store.str(c, "content"));
        v.addProperty("zanCount", String.valueOf(st.where("commentZan", "commentId", id).size()));
        v.addProperty("zaned", me != null && mine(st, "commentZan", "commentId", id, me) != null ? "1" : "0");
        List<JsonObject> replies = st.where("commentReply", "commentId", id);
        replies.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "createDate")));
        JsonArray rs = new JsonArray();
        for (JsonObject r : replies) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", Store.str(r, "userId"));
            o.addProperty("userNickName", Store.str(st.find("user", Store.str(r, "userId")), "nickName"));
            o.addProperty("beUserId", Store.str(r, "beUserId"));
            o.addProperty("beUserNickName", Store.str(st.find("user", Store.str(r, "beUserId")), "nickName"));
            o.addProperty("content", Store.str(r, "content"));
            rs.add(o);
        }
        v.add("commentRequestList", rs);
        return v;
    }

    private static Object allComments(BackendServer s, Store st, Request req, String type) {
        JsonObject v = new JsonObject();
        v.add("commentList", comments(st, type, req.param("id"), req.user(), req.intParam("pageNo", 1), req.intParam("pageSize", 10)));
        return s.ok(v);
    }

    /**
     * The people I follow (follows) or who follow me; isFollow is "0" when I follow the person
     * (the list's convention), follow and fans their counts, type "1" for doctors.
     */
    private static Object people(BackendServer s, Store st, Request req, boolean follows) {
        JsonObject me = req.user();
        if (me == null) return s.needLogin();
        List<JsonObject> list = st.where("follow", follows ? "userId" : "beFollowId", Store.str(me, "ID"));
        Store.newestFirst(list);
        JsonArray rows = new JsonArray();
        for (JsonObject f : Store.page(list, req.intParam("pageNo", 1), req.intParam("pageSize", 15))) {
            String id = Store.str(f, follows ? "beFollowId" : "userId");
            JsonObject u = st.find("user", id);
            JsonObject d = u == null ? st.find("doctor", id) : null;
            JsonObject v = new JsonObject();
            v.addProperty("ID", id);
            v.addProperty("type", d != null ? "1" : "0");
            v.addProperty("photo", Store.str(d != null ? d : u, "photo"));
            v.addProperty("nickName", d != null ? Store.str(d, "name") : Store.str(u, "nickName"));
            v.addProperty("follow", String.valueOf(st.where("follow", "userId", id).size()));
            v.addProperty("fans", st.where("follow", "beFollowId", id).size());
            v.addProperty("isFollow", Views.relation(st, me, id).equals("1") ? "0" : "1");
            rows.add(v);
        }
        JsonObject v = new JsonObject();
        v.add("userList", rows);
        return s.ok(v);
    }

    /** Success with data and a message the app shows. */
    static JsonObject envelope(BackendServer s, String message, JsonObject data) {
        JsonObject o = s.ok(data);
        o.addProperty("message", message);
        return o;
    }
}
