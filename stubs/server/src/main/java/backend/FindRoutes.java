// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The find tab: banners, article tickers, recommended doctors, diary and post feeds, open inquiries. */
public class FindRoutes {

    static void register(BackendServer s, Store st) {
        // FindTopEntity {bannerList, newArticleList, hotArticleList, doctorList}
        s.on("/api/find/findIndex", req -> {
            JsonObject v = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonObject b : st.where("banner", "position", "1")) banners.add(b.deepCopy());
            v.add("bannerList", banners);
            List<JsonObject> articles = new ArrayList<>(st.list("article"));
            articles.sort(Comparator.comparing((JsonObject a) -> Store.str(a, "createDate")).reversed());
            v.add("newArticleList", titles(articles));
            articles.sort(Comparator.comparing((JsonObject a) -> Store.num(a, "view")).reversed());
            v.add("hotArticleList", titles(articles));
            JsonArray doctors = new JsonArray();
            for (JsonObject d : st.where("doctor", "isRecommend", "1")) {
                JsonObject o = new JsonObject();
                o.addProperty("docId", Store.str(d, "ID"));
                o.addProperty("photo", Store.str(d, "photo"));
                o.addProperty("name", Store.str(d, "name"));
                o.addProperty("skillInProId", Store.str(d, "skillInProId"));
                doctors.add(o);
            }
            v.add("doctorList", doctors);
            return s.ok(v);
        });

        // HomeDiaryEntity {bookList}; params isRecommend, firstCategory, projectId, labels (a label
        // ID), pageNo, pageSize
        s.on("/api/find/RecommendIndex", req -> {
            List<JsonObject> books = new ArrayList<>();
            for (JsonObject b : Views.books(st)) {
                if (req.param("isRecommend").equals("1") && !Store.str(b, "isRecommend").equals("1")) continue;
                if (!req.param("projectId").isEmpty() && !Store.str(b, "projectId").equals(req.param("projectId"))) continue;
                if (!req.param("labels").isEmpty() && !(b.has("labels") && b.getAsJsonArray("labels").contains(new JsonPrimitive(req.param("labels"))))) continue;
                String first = req.param("firstCategory");
                if (!first.isEmpty() && !Store.str(st.find("product", Store.str(b, "projectId")), "firstCategory").equals(first)) continue;
                books.add(b);
            }
            return s.ok(HomeRoutes.bookList(st, books, req));
        });

        // NoteListEntity {noteList}; params memberType (0 users' posts, 1 doctors'), pageNo, pageSize
        s.on("/api/xym/user/xymApiUser/findNotes", req -> {
            List<JsonObject> notes = new ArrayList<>();
            for (JsonObject n : st.where("note", "status", "1")) {
                if (Store.str(n, "type").equals(req.param("memberType"))) notes.add(n);
            }
            Store.newestFirst(notes);
            JsonArray rows = new JsonArray();
            for (JsonObject n : Store.page(notes, req.intParam("pageNo", 1), req.intParam("pageSize", 10))) {
                rows.add(Views.note(st, n, req.user()));
            }
            JsonObject v = new JsonObject();
            v.add("noteList", rows);
            return s.ok(v);
        });

        // IsHaveAskEntity {isHava: 0 when an unfinished inquiry exists, else 1; recordId}
        s.on("/api/ask/selectIsHave", req -> {
            if (req.user() == null) return s.needLogin();
            JsonObject open = null;
            for (JsonObject a : st.where("askRecord", "userId", Store.str(req.user(), "ID"))) {
                if (Store.str(a, "status").equals("0")) open = a;
            }
            JsonObject v = new JsonObject();
            v.addProperty("isHava", open == null ? 1 : 0);
            v.addProperty("recordId", Store.str(open, "ID"));
            return s.ok(v);
        });

        // EmptyEntity; param id: drops the user's unfinished inquiry
        s.on("/api/ask/deleteAskRecord", req -> {
            if (req.user() == null) return s.needLogin();
            JsonObject a = st.find("askRecord", req.param("id"));
            if (a == null || !Store.str(a, "userId").equals(Store.str(req.user(), "ID"))) return s.fail("问诊记录不存在");
            st.remove("askRecord", req.param("id"));
            return s.ok();
        });
    }

    /** The first 5 articles as {title, ID}. */
    private static JsonArray titles(List<JsonObject> articles) {
        JsonArray out = new JsonArray();
        for (JsonObject a : Store.page(articles, 1, 5)) {
            JsonObject o = new JsonObject();
            o.addProperty("title", Store.str(a, "title"));
            o.addProperty("ID", Store.str(a, "ID"));
            out.add(o);
        }
        return out;
    }
}
