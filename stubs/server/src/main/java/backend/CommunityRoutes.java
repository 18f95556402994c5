// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Diaries, posts, labels, homepages and rewards. A diary book ("diaryBook") holds entries
 * ("diary" {bookId, content, photo "|a|b", labels, ruleId (post-op day), symptomRecord1-3, view,
 * status}); its before-photos are "prePhoto" {bookId, slotId, urlPath} for the slots of
 * "prePhotoSlot". Posts are "note". status is the audit: "0" pending, "1" passed, "2" rejected;
 * entries kept from before audits have none and count as passed. Uploads are kept in "picture".
 * Rewards are orders ("rewardOrder") until paid, then "reward" {userId, beUserId, fkId, isDiary,
 * money}.
 */
public class CommunityRoutes {

    static void register(BackendServer s, Store st) {
        // BookDetailsEntity {book, diaryList, picList}; params id, pageNo, pageSize, auditStatus ("1":
        // passed entries only, "": all, the owner's view)
        s.on("/api/xym/diary/xymDiaryBook/bookDetails", req -> {
            JsonObject b = st.find("diaryBook", req.param("id"));
            if (b == null) return s.fail("日记本不存在");
            List<JsonObject> entries = entries(st, Store.str(b, "ID"), req.param("auditStatus").equals("1"));
            JsonObject head = author(st, Store.str(b, "userId"), req.user());
            head.addProperty("id", Store.str(b, "ID"));
            head.addProperty("createDate", Store.str(b, "createDate"));
            head.addProperty("diaryCount", String.valueOf(entries.size()));
            head.add("labelList", Views.labels(st, b));
            project(st, b, head);
            // an entry's number counts the passed entries only
            List<JsonObject> passed = entries(st, Store.str(b, "ID"), true);
            JsonArray rows = new JsonArray();
            for (JsonObject d : Store.page(entries, pageNo(req), pageSize(req))) rows.add(entry(st, d, req.user(), passed.indexOf(d) + 1));
            JsonArray pics = new JsonArray();
            for (JsonObject p : st.where("prePhoto", "bookId", Store.str(b, "ID"))) {
                JsonObject v = new JsonObject();
                v.addProperty("ID", Store.str(p, "ID"));
                v.addProperty("urlPath", Store.str(p, "urlPath"));
                v.addProperty("urlMarkPath", Store.str(p, "urlPath"));
                v.addProperty("createDate", Store.str(p, "createDate"));
                pics.add(v);
            }
            JsonObject v = new JsonObject();
            v.add("book", head);
            v.add("diaryList", rows);
            v.add("picList", pics);
            return s.ok(v);
        });

        // DiaryDetailsEntity {diary, labelList (the book's), rewardPhotos, commentList}; params id,
        // pageNo, pageSize (of comments), IsAddView ("1" counts a view)
        s.on("/api/xym/diary/xymDiary/diaryDetails", req -> {
            JsonObject d = st.find("diary", req.param("id"));
            if (d == null) return s.fail("日记不存在");
            if (req.param("IsAddView").equals("1")) d.addProperty("view", String.valueOf((int) Store.num(d, "view") + 1));
            JsonObject b = st.find("diaryBook", Store.str(d, "bookId"));
            String id = Store.str(d, "ID");
            List<JsonObject> passed = entries(st, Store.str(b, "ID"), true);
            JsonObject v = author(st, Store.str(b, "userId"), req.user());
            v.addProperty("createDate", Store.str(d, "createDate"));
            v.addProperty("day", String.valueOf(day(st, d)));
            v.addProperty("rownum", String.valueOf(passed.indexOf(d) + 1));
            v.addProperty("content", Store.str(d, "content"));
            v.addProperty("diaryPhoto", Store.str(d, "photo"));
            v.addProperty("viewCount", String.valueOf((int) Store.num(d, "view")));
            v.addProperty("comment", String.valueOf(Views.comments(st, "0", id)));
            v.addProperty("zan", String.valueOf(Views.zans(st, "0", id).size()));
            v.addProperty("zaned", Views.zaned(st, req.user(), "0", id));
            v.addProperty("isCollection", SocialRoutes.isCollection(st, req.user(), id));
            project(st, b, v);
            JsonObject out = rewarded(st, id);
            v.addProperty("rewardCount", Store.str(out, "count"));
            out.remove("count");
            out.add("diary", v);
            out.add("labelList", Views.labels(st, b));
            out.add("commentList", SocialRoutes.comments(st, "0", id, req.user(), pageNo(req), pageSize(req)));
            return s.ok(out);
        });

        // DiaryBookListEntity {data: my books {id, name, createDate, diaryCount, isUpload}}; params
        // pageNo, pageSize
        s.on("/api/xym/diary/xymDiaryBook/list", req -> {
            if (req.user() == null) return s.needLogin();
            List<JsonObject> books = newest(st.where("diaryBook", "userId", Store.str(req.user(), "ID")));
            JsonArray rows = new JsonArray();
            for (JsonObject b : Store.page(books, pageNo(req), pageSize(req))) rows.add(upload(st, b));
            JsonObject v = new JsonObject();
            v.add("data", rows);
            return s.ok(v);
        });

        // PreoperativeInfoEntity {name, doctorName, picList: the photo slots {id, urlPath (a sample)}}; param id
        s.on("/api/xym/diary/xymDiaryBook/preprojectMes", req -> {
            JsonObject b = myBook(st, req, req.param("id"));
            if (b == null) return req.user() == null ? s.needLogin() : s.fail("日记本不存在");
            JsonObject v = new JsonObject();
            v.addProperty("name", Store.str(st.find("product", Store.str(b, "projectId")), "name"));
            v.addProperty("doctorName", Store.str(doctor(st, b), "name"));
            JsonArray slots = new JsonArray();
            for (JsonObject p : st.list("prePhotoSlot")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(p, "ID"));
                o.addProperty("urlPath", Store.str(p, "urlPath"));
                slots.add(o);
            }
            v.add("picList", slots);
            return s.ok(v);
        });

        // UpLoadResultEntity {id, name, diaryCount, createDate, isUpload}; params id, picList[i].id,
        // picList[i].files: a photo for each slot, replacing an earlier one
        s.on("/api/xym/diary/xymDiaryBook/uploadPrePhoto", req -> {
            JsonObject b = myBook(st, req, req.param("id"));
            if (b == null) return req.user() == null ? s.needLogin() : s.fail("日记本不存在");
            int n = 0;
            while (req.params.containsKey("picList[" + n + "].id")) {
                if (req.file("picList[" + n + "].files") == null) return s.fail("请上传完整的术前照片");
                n++;
            }
            if (n < st.list("prePhotoSlot").size()) return s.fail("请上传完整的术前照片");
            for (int i = 0; i < n; i++) {
                String slot = req.param("picList[" + i + "].id");
                for (JsonObject p : st.where("prePhoto", "bookId", Store.str(b, "ID"))) {
                    if (Store.str(p, "slotId").equals(slot)) st.remove("prePhoto", Store.str(p, "ID"));
                }
                JsonObject p = new JsonObject();
                p.addProperty("bookId", Store.str(b, "ID"));
                p.addProperty("slotId", slot);
                p.addProperty("urlPath", save(st, req, "picList[" + i + "].files"));
                st.add("prePhoto", p);
            }
            return s.ok(upload(st, b));
        });

        // NetBean.ChooseDayEntity [{id, day, proDate}]: the post-op days not yet written in the book; param id
        s.on("/api/xym/diary/xymDiaryBook/chooseDay", req -> {
            JsonObject b = myBook(st, req, req.param("id"));
            if (b == null) return req.user() == null ? s.needLogin() : s.fail("日记本不存在");
            List<JsonObject> rules = new ArrayList<>(st.list("diaryRule"));
            rules.sort(Comparator.comparing((JsonObject r) -> Store.num(r, "day")));
            JsonArray rows = new JsonArray();
            for (JsonObject r : rules) {
                if (st.where("diary", "ruleId", Store.str(r, "ID")).stream().anyMatch(d -> Store.str(d, "bookId").equals(Store.str(b, "ID")))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(r, "ID"));
                o.addProperty("day", (int) Store.num(r, "day"));
                o.addProperty("proDate", plusDays(Store.str(b, "createDate"), (int) Store.num(r, "day")));
                rows.add(o);
            }
            return s.ok(rows);
        });

        // GetDiaryInfoEntity: one of my entries to edit; param id
        s.on("/api/xym/diary/xymDiary/preUpdateDiary", req -> {
            JsonObject d = st.find("diary", req.param("id"));
            JsonObject b = d == null ? null : myBook(st, req, Store.str(d, "bookId"));
            if (b == null) return req.user() == null ? s.needLogin() : s.fail("日记不存在");
            JsonObject v = new JsonObject();
            v.addProperty("createDate", Store.str(d, "createDate"));
            v.addProperty("projectName", Store.str(st.find("product", Store.str(b, "projectId")), "name"));
            v.addProperty("content", Store.str(d, "content"));
            for (String f : new String[]{"symptomRecord1", "symptomRecord2", "symptomRecord3"}) {
                v.addProperty(f, Store.str(d, f).isEmpty() ? "0" : Store.str(d, f));
            }
            v.addProperty("whenDay", day(st, d));
            v.addProperty("whenDayId", Store.str(d, "ruleId"));
            JsonArray pics = new JsonArray();
            for (String p : Store.str(d, "photo").split("\\|")) {
                if (p.isEmpty()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("urlPath", p);
                o.addProperty("urlMarkPath", p);
                pics.add(o);
            }
            v.add("picList", pics);
            v.add("labelList", Views.labels(st, d));
            return s.ok(v);
        });

        // EmptyEntity; params id (editing), book.id, content, labelId ("a,b"), rule.id,
        // symptomRecord1-3, picList[i].files. The entry waits for the audit.
        s.on("/api/xym/diary/xymDiary/save", req -> {
            JsonObject b = myBook(st, req, req.param("book.id"));
            if (b == null) return req.user() == null ? s.needLogin() : s.fail("日记本不存在");
            if (st.find("diaryRule", req.param("rule.id")) == null) return s.fail("请选择术后天数");
            if (req.param("content").trim().isEmpty()) return s.fail("请输入日记内容");
            JsonObject d = req.param("id").isEmpty() ? new JsonObject() : st.find("diary", req.param("id"));
            if (d == null || d.has("bookId") && !Store.str(d, "bookId").equals(Store.str(b, "ID"))) return s.fail("日记不存在");
            d.addProperty("bookId", Store.str(b, "ID"));
            d.addProperty("content", req.param("content"));
            d.addProperty("ruleId", req.param("rule.id"));
            for (String f : new String[]{"symptomRecord1", "symptomRecord2", "symptomRecord3"}) d.addProperty(f, req.param(f));
            d.add("labels", ids(req.param("labelId")));
            d.addProperty("photo", photos(st, req));
            d.addProperty("status", "0");
            if (!d.has("ID")) st.add("diary", d);
            // the book carries every label of its entries
            if (!b.has("labels")) b.add("labels", new JsonArray());
            for (JsonElement l : d.getAsJsonArray("labels")) {
                if (!b.getAsJsonArray("labels").contains(l)) b.getAsJsonArray("labels").add(l);
            }
            return s.okMessage("发布成功，请等待审核");
        });

        // NetBean.TagEntity [{ID, content}]: labels most used by diaries (or posts) first
        s.on("/api/diary/diaryLabel/addLabelList", req -> s.ok(labels(st, "diary", "")));
        s.on("/api/note/noteLabel/addLabelList", req -> s.ok(labels(st, "note", "")));
        // the same, those whose text contains param content
        s.on("/api/diary/diaryLabel/findListByContent", req -> s.ok(labels(st, "diary", req.param("content"))));
        s.on("/api/note/noteLabel/findListByContent", req -> s.ok(labels(st, "note", req.param("content"))));

        // EmptyEntity; params content, apiLabels ("a,b"), picList[i].files. The post waits for the audit.
        s.on("/api/xym/note/xymNote/save", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            if (req.param("content").trim().isEmpty()) return s.fail("请输入帖子内容");
            if (ids(req.param("apiLabels")).size() == 0) return s.fail("请选择添加的标签");
            JsonObject n = new JsonObject();
            n.addProperty("userId", Store.str(me, "ID"));
            n.addProperty("type", "0");
            n.addProperty("content", req.param("content"));
            n.addProperty("photo", photos(st, req));
            n.add("labels", ids(req.param("apiLabels")));
            n.addProperty("status", "0");
            n.addProperty("view", "0");
            st.add("note", n);
            return s.okMessage("发布成功，请等待审核");
        });

        // NoteDetailsEntity {note, labelList, rewardPhotos, commentList}; params id, pageNo,
        // pageSize (of comments), IsAddView
        s.on("/api/xym/note/xymNote/details", req -> {
            JsonObject n = st.find("note", req.param("id"));
            if (n == null || !passed(n) && !Store.str(n, "userId").equals(Store.str(req.user(), "ID"))) return s.fail("帖子不存在");
            if (req.param("IsAddView").equals("1")) n.addProperty("view", String.valueOf((int) Store.num(n, "view") + 1));
            String id = Store.str(n, "ID");
            JsonObject v = author(st, Store.str(n, "userId"), req.user());
            v.addProperty("createDate", Store.str(n, "createDate"));
            v.addProperty("content", Store.str(n, "content"));
            v.addProperty("notePhoto", Store.str(n, "photo"));
            v.addProperty("viewCount", String.valueOf((int) Store.num(n, "view")));
            v.addProperty("comment", String.valueOf(Views.comments(st, "1", id)));
            v.addProperty("zan", String.valueOf(Views.zans(st, "1", id).size()));
            v.addProperty("zaned", Views.zaned(st, req.user(), "1", id));
            v.addProperty("isCollection", SocialRoutes.isCollection(st, req.user(), id));
            JsonObject out = rewarded(st, id);
            v.addProperty("rewardCount", Store.str(out, "count"));
            out.remove("count");
            out.add("note", v);
            out.add("labelList", Views.labels(st, n));
            out.add("commentList", SocialRoutes.comments(st, "1", id, req.user(), pageNo(req), pageSize(req)));
            return s.ok(out);
        });

        // TagNoteListEntity {data}: the passed posts with a label; params labelId, pageNo (or pageNode), pageSize
        s.on("/api/xym/note/xymNote/list", req -> {
            List<JsonObject> notes = new ArrayList<>();
            for (JsonObject n : newest(st.list("note"))) {
                if (passed(n) && n.has("labels") && n.getAsJsonArray("labels").contains(new JsonPrimitive(req.param("labelId")))) notes.add(n);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject n : Store.page(notes, pageNo(req), pageSize(req))) {
                JsonObject v = note(st, n, req.user());
                JsonObject a = author(st, Store.str(n, "userId"), null);
                JsonObject u = new JsonObject();
                u.addProperty("ID", Store.str(n, "userId"));
                u.addProperty("photo", Store.str(a, "userPhoto"));
                u.addProperty("nickName", Store.str(a, "userName"));
                u.addProperty("memberLevelLabel", Store.str(a, "level"));
                v.add("user", u);
                v.addProperty("type", Store.str(n, "type"));
                List<String> ids = new ArrayList<>();
                List<String> texts = new ArrayList<>();
                for (JsonElement l : v.getAsJsonArray("labelList")) {
                    ids.add(Store.str(l.getAsJsonObject(), "ID"));
                    texts.add(Store.str(l.getAsJsonObject(), "content"));
                }
                v.addProperty("labelId", String.join(",", ids));
                v.addProperty("labels", String.join(",", texts));
                v.addProperty("zanCount", Store.str(v, "zan"));
                v.addProperty("zans", Store.str(v, "zan"));
                v.addProperty("comments", Store.str(v, "comment"));
                v.addProperty("viewCount", Store.str(v, "view"));
                v.addProperty("hits", Store.str(v, "view"));
                rows.add(v);
            }
            JsonObject v = new JsonObject();
            v.add("data", rows);
            return s.ok(v);
        });

        // EmptyEntity; param id: deletes one of my posts
        s.on("/api/xym/note/xymNote/delete", req -> {
            if (req.user() == null) return s.needLogin();
            JsonObject n = st.find("note", req.param("id"));
            if (n == null || !Store.str(n, "userId").equals(Store.str(req.user(), "ID"))) return s.fail("帖子不存在");
            st.remove("note", req.param("id"));
            return s.okMessage("删除成功");
        });

        // PersonInfoEntity; param id (a user)
        s.on("/api/xym/user/xymApiUser/findPerson", req -> {
            JsonObject u = st.find("user", req.param("id"));
            if (u == null) return s.fail("用户不存在");
            String id = Store.str(u, "ID");
            JsonObject v = new JsonObject();
            for (String f : new String[]{"photo", "nickName", "sex", "areaName", "sign"}) v.addProperty(f, Store.str(u, f));
            v.addProperty("age", Store.str(u, "chooseAge"));
            v.addProperty("integral", String.valueOf((int) Store.num(u, "integral")));
            v.addProperty("followNumber", String.valueOf(st.where("follow", "userId", id).size()));
            v.addProperty("fansNumber", String.valueOf(st.where("follow", "beFollowId", id).size()));
            v.addProperty("isFollow", Views.relation(st, req.user(), id));
            List<String> projects = new ArrayList<>();
            for (JsonObject b : st.where("diaryBook", "userId", id)) {
                String name = Store.str(st.find("product", Store.str(b, "projectId")), "name");
                if (!name.isEmpty() && !projects.contains(name)) projects.add(name);
            }
            v.addProperty("projectStr", String.join(",", projects));
            return s.ok(v);
        });

        // HomeDiaryEntity {bookList}: a user's books (all of them for the user's own); params id, pageNo (or pageNode), pageSize
        s.on("/api/xym/user/xymApiUser/findDiary", req -> {
            List<JsonObject> books = new ArrayList<>();
            for (JsonObject b : newest(st.where("diaryBook", "userId", req.param("id")))) {
                if (passed(b) || own(req)) books.add(b);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject b : Store.page(books, pageNo(req), pageSize(req))) rows.add(Views.book(st, b, req.user()));
            JsonObject v = new JsonObject();
            v.add("bookList", rows);
            return s.ok(v);
        });

        // NoteListEntity / PostListEntity {noteList}: a user's posts (all of them for the user's own);
        // params id, pageNo (or pageNode), pageSize
        s.on("/api/xym/user/xymApiUser/findNote", req -> {
            JsonArray rows = new JsonArray();
            for (JsonObject n : Store.page(posts(st, req), pageNo(req), pageSize(req))) rows.add(note(st, n, req.user()));
            JsonObject v = new JsonObject();
            v.add("noteList", rows);
            return s.ok(v);
        });

        // AlbumEntity {photoStr}: the pictures of a user's passed diary entries and posts, newest
        // first; params id, pageNo, pageSize
        s.on("/api/xym/user/xymApiUser/findPhotoAlbum", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject b : st.where("diaryBook", "userId", req.param("id"))) items.addAll(entries(st, Store.str(b, "ID"), true));
            for (JsonObject n : st.where("note", "userId", req.param("id"))) {
                if (passed(n)) items.add(n);
            }
            List<String> photos = new ArrayList<>();
            for (JsonObject o : newest(items)) {
                for (String p : Store.str(o, "photo").split("\\|")) {
                    if (!p.isEmpty()) photos.add(p);
                }
            }
            JsonArray rows = new JsonArray();
            for (String p : Store.page(photos, pageNo(req), pageSize(req))) rows.add(p);
            JsonObject v = new JsonObject();
            v.add("photoStr", rows);
            return s.ok(v);
        });

        // the reward order's number; params money (0.01-100), userId (the author), type (0 WeChat,
        // 1 Alipay, 2 balance), fkId (the diary entry or post), isDiary
        s.on("/api/pay/confirmRewardOrder", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            String type = req.param("isDiary").equals("1") ? "0" : "1";
            JsonObject target = SocialRoutes.target(st, type, req.param("fkId"));
            if (target == null) return s.fail("内容不存在");
            double money;
            try {
                money = Double.parseDouble(req.param("money").trim());
            } catch (NumberFormatException e) {
                money = 0;
            }
            if (money < 0.01 || money > 100) return s.fail("打赏金额范围为0.01-100元");
            JsonObject o = new JsonObject();
            o.addProperty("userId", Store.str(me, "ID"));
            o.addProperty("beUserId", SocialRoutes.owner(st, type, target));
            o.addProperty("fkId", req.param("fkId"));
            o.addProperty("isDiary", req.param("isDiary"));
            o.addProperty("money", WalletRoutes.money(money));
            o.addProperty("status", "0");
            return s.ok(new JsonPrimitive(Store.str(st.add("rewardOrder", o), "ID")));
        });

        // RewardResultEntity; params indentNum, type (0 WeChat, 1 Alipay: the signed request, the
        // order stays unpaid; 2 balance with payPassword: paid at once)
        s.on("/api/pay/rewardOrder", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            JsonObject o = st.find("rewardOrder", req.param("indentNum"));
            if (o == null || !Store.str(o, "userId").equals(Store.str(me, "ID")) || !Store.str(o, "status").equals("0")) return s.fail("订单不存在");
            if (!req.param("type").equals("2")) {
                JsonObject pay = WalletRoutes.payment(req.param("type"), o, "打赏");
                return pay == null ? s.fail("请选择支付方式") : s.ok(pay);
            }
            String bad = WalletRoutes.checkPayPassword(me, req.param("payPassword"));
            if (bad != null) return s.fail(bad);
            if (Store.num(o, "money") > Store.num(me, "balance")) return s.fail("余额不足");
            WalletRoutes.addBalance(st, me, -Store.num(o, "money"), "1", "打赏");
            o.addProperty("status", "1");
            o.addProperty("payType", "2");
            JsonObject r = new JsonObject();
            for (String f : new String[]{"userId", "beUserId", "fkId", "isDiary", "money"}) r.addProperty(f, Store.str(o, f));
            r.addProperty("isRead", "0");
            st.add("reward", r);
            return s.okMessage("打赏成功");
        });

        // RewardsListEntity {data: {rewardId (the giver), photo, nickName, createDate, rewardMoney,
        // isFollow ("0" when I follow the giver)}}; params fkId, pageNo, pageSize
        s.on("/api/xym/reward/xymRewardRecord/rewardRecordlist", req -> {
            JsonArray rows = new JsonArray();
            for (JsonObject r : Store.page(newest(st.where("reward", "fkId", req.param("fkId"))), pageNo(req), pageSize(req))) {
                JsonObject u = st.find("user", Store.str(r, "userId"));
                JsonObject v = new JsonObject();
                v.addProperty("rewardId", Store.str(r, "userId"));
                v.addProperty("photo", Store.str(u, "photo"));
                v.addProperty("nickName", Store.str(u, "nickName"));
                v.addProperty("createDate", Store.str(r, "createDate"));
                v.addProperty("rewardMoney", Store.str(r, "money"));
                v.addProperty("isFollow", Views.relation(st, req.user(), Store.str(r, "userId")).equals("1") ? "0" : "1");
                rows.add(v);
            }
            JsonObject v = new JsonObject();
            v.add("data", rows);
            return s.ok(v);
        });
    }

    /** The page asked for: pageNo, or pageNode as some screens spell it. */
    static int pageNo(Request req) {
        return req.intParam("pageNo", req.intParam("pageNode", 1));
    }

    static int pageSize(Request req) {
        return req.intParam("pageSize", 10);
    }

    /** Passed the audit (records from before audits have no status). */
    static boolean passed(JsonObject o) {
        return Store.str(o, "status").isEmpty() || Store.str(o, "status").equals("1");
    }

    /** True when param id is the session's user. */
    private static boolean own(Request req) {
        return req.user() != null && Store.str(req.user(), "ID").equals(req.param("id"));
    }

    private static List<JsonObject> newest(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        Store.newestFirst(out);
        return out;
    }

    /** The entries of a book, oldest first; only passed ones when passedOnly. */
    private static List<JsonObject> entries(Store st, String bookId, boolean passedOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : st.where("diary", "bookId", bookId)) {
            if (!passedOnly || passed(d)) out.add(d);
        }
        out.sort(Comparator.comparing((JsonObject d) -> Store.str(d, "createDate")));
        return out;
    }

    /** The session user's book, or null. */
    private static JsonObject myBook(Store st, Request req, String id) {
        JsonObject b = st.find("diaryBook", id);
        return b != null && req.user() != null && Store.str(b, "userId").equals(Store.str(req.user(), "ID")) ? b : null;
    }

    /** The post-op day of an entry: its chosen day, else the days from the book's date to the entry's. */
    private static int day(Store st, JsonObject d) {
        JsonObject r = st.find("diaryRule", Store.str(d, "ruleId"));
        if (r != null) return (int) Store.num(r, "day");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long from = f.parse(Store.str(st.find("diaryBook", Store.str(d, "bookId")), "createDate")).getTime();
            return (int) ((f.parse(Store.str(d, "createDate")).getTime() - from) / 86400000L);
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String plusDays(String date, int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(date));
            c.add(Calendar.DAY_OF_MONTH, days);
            return f.format(c.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /** A diary entry row (BookDetailsEntity.DiaryListBean). */
    private static JsonObject entry(Store st, JsonObject d, JsonObject me, int rownum) {
        String id = Store.str(d, "ID");
        String photo = Store.str(d, "photo");
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("createDate", Store.str(d, "createDate"));
        v.addProperty("content", Store.str(d, "content"));
        v.addProperty("picStr", photo);
        v.addProperty("picCount", String.valueOf(photo.isEmpty() ? 0 : photo.split("\\|").length - 1));
        v.addProperty("day", String.valueOf(day(st, d)));
        v.addProperty("rownum", String.valueOf(rownum));
        v.addProperty("hits", String.valueOf((int) Store.num(d, "view")));
        v.addProperty("comments", String.valueOf(Views.comments(st, "0", id)));
        v.addProperty("zans", String.valueOf(Views.zans(st, "0", id).size()));
        v.addProperty("zaned", Views.zaned(st, me, "0", id));
        v.addProperty("status", passed(d) ? "1" : Store.str(d, "status"));
        return v;
    }

    /** {userId, userName, userPhoto, level, relation} of a user, or of a doctor (name, position). */
    private static JsonObject author(Store st, String userId, JsonObject me) {
        JsonObject u = st.find("user", userId);
        JsonObject d = u == null ? st.find("doctor", userId) : null;
        JsonObject v = new JsonObject();
        v.addProperty("userId", userId);
        v.addProperty("userName", d != null ? Store.str(d, "name") : Store.str(u, "nickName"));
        v.addProperty("userPhoto", Store.str(d != null ? d : u, "photo"));
        v.addProperty("level", d != null ? Store.str(d, "position") : Store.str(u, "memberLevel"));
        v.addProperty("relation", Views.relation(st, me, userId));
        return v;
    }

    /** The doctor of a book: its docId, else the first doctor of the project's category. */
    private static JsonObject doctor(Store st, JsonObject b) {
        if (b.has("docId")) return st.find("doctor", Store.str(b, "docId"));
        String first = Store.str(st.find("product", Store.str(b, "projectId")), "firstCategory");
        JsonObject profile = st.first("doctorProfile", "firstId", first);
        return profile == null ? null : st.find("doctor", Store.str(profile, "ID"));
    }

    /** Adds a book's project (price, activity, the average stars of its comments) and doctor. */
    private static void project(Store st, JsonObject b, JsonObject v) {
        JsonObject p = st.find("product", Store.str(b, "projectId"));
        JsonObject pv = p == null ? null : Views.product(st, p);
        v.addProperty("projectId", Store.str(b, "projectId"));
        v.addProperty("proName", Store.str(p, "name"));
        v.addProperty("projectPhoto", Store.str(p, "photo"));
        v.addProperty("discountPrice", Store.str(p, Store.str(p, "discountPrice").isEmpty() ? "oldPrice" : "discountPrice"));
        v.addProperty("activityType", Store.str(pv, "activityType"));
        v.addProperty("status1", Store.str(pv, "status1"));
        List<JsonObject> comments = st.where("productComment", "productId", Store.str(b, "projectId"));
        double all = 0;
        for (String f : new String[]{"environmentStar", "specialtyStar", "serviceStar", "effectStar"}) {
            double sum = 0;
            for (JsonObject c : comments) sum += Store.num(c, f);
            double avg = comments.isEmpty() ? 0 : sum / comments.size();
            all += avg / 4;
            v.addProperty(f, String.format("%.1f", avg));
        }
        v.addProperty("evalStar", String.format("%.1f", all));
        JsonObject d = doctor(st, b);
        v.addProperty("docId", Store.str(d, "ID"));
        v.addProperty("docName", Store.str(d, "name"));
        v.addProperty("docPhoto", Store.str(d, "photo"));
        v.addProperty("zhiwei", Store.str(d, "position"));
    }

    /** UpLoadResultEntity / DiaryBookListEntity.DataBean of a book: isUpload "1" once it has before-photos. */
    private static JsonObject upload(Store st, JsonObject b) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Store.str(b, "ID"));
        v.addProperty("name", Store.str(st.find("product", Store.str(b, "projectId")), "name"));
        v.addProperty("createDate", Store.str(b, "createDate"));
        v.addProperty("diaryCount", st.where("diary", "bookId", Store.str(b, "ID")).size());
        v.addProperty("isUpload", st.where("prePhoto", "bookId", Store.str(b, "ID")).isEmpty() ? "0" : "1");
        return v;
    }

    /** {rewardPhotos: the givers' photos, count: how many gave} of a diary entry or post. */
    private static JsonObject rewarded(Store st, String fkId) {
        List<String> givers = new ArrayList<>();
        JsonArray photos = new JsonArray();
        for (JsonObject r : newest(st.where("reward", "fkId", fkId))) {
            if (givers.contains(Store.str(r, "userId"))) continue;
            givers.add(Store.str(r, "userId"));
            JsonObject o = new JsonObject();
            o.addProperty("photo", Store.str(st.find("user", Store.str(r, "userId")), "photo"));
            photos.add(o);
        }
        JsonObject v = new JsonObject();
        v.add("rewardPhotos", photos);
        v.addProperty("count", String.valueOf(givers.size()));
        return v;
    }

    /** A post row (NoteListEntity / PostListEntity / CollectionNoteEntity) with its photo count. */
    static JsonObject note(Store st, JsonObject n, JsonObject me) {
        JsonObject v = Views.note(st, n, me);
        String photo = Store.str(n, "photo");
        v.addProperty("photoCount", String.valueOf(photo.isEmpty() ? 0 : photo.split("\\|").length - 1));
        return v;
    }

    /** The posts of user param id, newest first: all of them for the user's own, else the passed ones. */
    private static List<JsonObject> posts(Store st, Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : newest(st.where("note", "userId", req.param("id")))) {
            if (passed(n) || own(req)) out.add(n);
        }
        return out;
    }

    /** Label IDs from "a,b". */
    private static JsonArray ids(String csv) {
        JsonArray out = new JsonArray();
        for (String id : csv.split(",")) {
            if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    /** [{ID, content}] of the labels containing text, the most used by the collection first. */
    private static JsonArray labels(Store st, String collection, String text) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : st.list("label")) {
            if (Store.str(l, "content").contains(text)) list.add(l);
        }
        list.sort(Comparator.comparing((JsonObject l) -> -uses(st, collection, Store.str(l, "ID"))));
        JsonArray out = new JsonArray();
        for (JsonObject l : list) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", Store.str(l, "ID"));
            o.addProperty("content", Store.str(l, "content"));
            out.add(o);
        }
        return out;
    }

    private static int uses(Store st, String collection, String labelId) {
        int n = 0;
        for (JsonObject o : st.list(collection.equals("diary") ? "diaryBook" : "note")) {
            if (o.has("labels") && o.getAsJsonArray("labels").contains(new JsonPrimitive(labelId))) n++;
        }
        return n;
    }

    /** Keeps the uploaded files picList[0].files, picList[1].files... as pictures; "|a|b" of their paths. */
    private static String photos(Store st, Request req) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; req.file("picList[" + i + "].files") != null; i++) {
            out.append('|').append(save(st, req, "picList[" + i + "].files"));
        }
        return out.toString();
    }

    /** Keeps one uploaded file as a "picture" {userId, name, size, path} and its bytes; its path. */
    private static String save(Store st, Request req, String field) {
        Request.Part f = req.file(field);
        JsonObject p = new JsonObject();
        p.addProperty("userId", Store.str(req.user(), "ID"));
        p.addProperty("name", f.filename);
        p.addProperty("size", f.bytes.length);
        st.add("picture", p);
        String path = "/upload/" + Store.str(p, "ID") + ".jpg";
        p.addProperty("path", path);
        st.files.put(path, f.bytes);
        return path;
    }
}
