// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The home tab: banners, icons, promo modules, diary labels and the diary-book feed. */
public class HomeRoutes {

    static void register(BackendServer s, Store st) {
        // HomeMessageEntity {bannerList, daohangList, mokuaiList, firstList}
        s.on("/api/homeMessage/homeMessage", req -> {
            JsonObject v = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonObject b : st.where("banner", "position", "0")) banners.add(b.deepCopy());
            v.add("bannerList", banners);
            JsonArray icons = new JsonArray();
            for (JsonObject i : st.list("homeIcon")) icons.add(i.deepCopy());
            v.add("daohangList", icons);
            JsonArray modules = new JsonArray();
            for (JsonObject m : st.list("homeModule")) modules.add(module(st, m, req.user()));
            v.add("mokuaiList", modules);
            JsonArray labels = new JsonArray();
            for (JsonObject c : st.where("category", "type", "1")) {
                JsonObject l = new JsonObject();
                l.addProperty("id", Store.str(c, "ID"));
                l.addProperty("icon", Store.str(c, "icon"));
                l.addProperty("firstLabel", Store.str(c, "firstLabel"));
                labels.add(l);
            }
            v.add("firstList", labels);
            return s.ok(v);
        });

        // HomeDiaryEntity {bookList}; params firstId (project category), pageNo, pageSize
        s.on("/api/homeMessage/selectHomeDiray", req -> {
            String firstId = req.param("firstId");
            List<JsonObject> books = new ArrayList<>();
            for (JsonObject b : Views.books(st)) {
                if (firstId.isEmpty() || Store.str(st.find("product", Store.str(b, "projectId")), "firstCategory").equals(firstId)) {
                    books.add(b);
                }
            }
            return s.ok(bookList(st, books, req));
        });

        // [SelectAllFirstBean {id, icon, firstLabel}]: the project categories (tabs of cases and experts)
        s.on("/api/homeMessage/selectAllFirst", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("category", "type", "1")) {
                JsonObject l = new JsonObject();
                l.addProperty("id", Store.str(c, "ID"));
                l.addProperty("icon", Store.str(c, "icon"));
                l.addProperty("firstLabel", Store.str(c, "firstLabel"));
                out.add(l);
            }
            return s.ok(out);
        });

        // SearchDetailsEntity {hotSearchlist, userSearchList (the user's words, newest first),
        // thirdList (common third-level categories)}
        s.on("/api/search/searchDetails", req -> {
            JsonObject v = new JsonObject();
            JsonArray hot = new JsonArray();
            for (JsonObject h : st.list("hotSearch")) hot.add(h.deepCopy());
            v.add("hotSearchlist", hot);
            JsonArray mine = new JsonArray();
            if (req.user() != null) {
                for (JsonObject r : MallRoutes.newestFirst(st.where("searchRecord", "userId", Store.str(req.user(), "ID")))) {
                    mine.add(Store.str(r, "content"));
                }
            }
            v.add("userSearchList", mine);
            JsonArray thirds = new JsonArray();
            for (JsonObject c : st.where("category3", "isCommon", "1")) thirds.add(c.deepCopy());
            v.add("thirdList", thirds);
            return s.ok(v);
        });

        // clears the user's search history
        s.on("/api/search/deleteRecord", req -> {
            if (req.user() == null) return s.needLogin();
            st.list("searchRecord").removeAll(st.where("searchRecord", "userId", Store.str(req.user(), "ID")));
            return s.okMessage("清除成功");
        });

        // SearchProjectEntity {list}: products of the type whose name holds the word; params
        // search, type, pageNo, pageSize
        s.on("/api/search/homeSerachProject", req -> {
            remember(st, req);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.where("product", "type", req.param("type"))) {
                if (Store.str(p, "name").contains(req.param("search"))) rows.add(Views.product(st, p));
            }
            return s.ok(list(Store.page(rows, req, 10)));
        });

        // HomeSearchDoctorEntity {list}: doctors whose name or skills hold the word; params search, pageNo, pageSize
        s.on("/api/search/homeSerachDoctor", req -> {
            remember(st, req);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : st.list("doctor")) {
                if ((Store.str(d, "name") + Store.str(d, "skillInProId")).contains(req.param("search"))) rows.add(doctor(st, d));
            }
            return s.ok(list(Store.page(rows, req, 10)));
        });

        // HomeDiaryEntity {bookList}: approved diary books whose newest entry or project name
        // holds the word; params search, status, pageNo, pageSize
        s.on("/api/search/homeSearchDiary", req -> {
            remember(st, req);
            List<JsonObject> books = new ArrayList<>();
            for (JsonObject b : Views.books(st)) {
                String text = Store.str(Views.newestDiary(st, Store.str(b, "ID")), "content")
                        + Store.str(st.find("product", Store.str(b, "projectId")), "name");
                if (text.contains(req.param("search"))) books.add(b);
            }
            return s.ok(bookList(st, books, req));
        });

        // SpecialistTeamEntity {doctorList}: doctors of the project category (all when firstId
        // is empty); params firstId, pageNo, pageSize
        s.on("/api/home/specialistTeam", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : st.list("doctor")) {
                JsonObject pr = st.find("doctorProfile", Store.str(d, "ID"));
                if (req.param("firstId").isEmpty() || Store.str(pr, "firstId").equals(req.param("firstId"))) rows.add(doctor(st, d));
            }
            JsonObject v = new JsonObject();
            v.add("doctorList", Store.page(rows, req, 10));
            return s.ok(v);
        });

        // SelectDoctorDetailsEntity {relation (the viewer follows the doctor), xymApiUser (the
        // profile), bookList (diary books of the doctor's category)}; params id, pageNo, pageSize
        s.on("/api/home/selectDoctorDetails", req -> {
            JsonObject d = st.find("doctor", req.param("id"));
            if (d == null) return s.fail("医生不存在");
            JsonObject v = new JsonObject();
            v.addProperty("relation", Views.relation(st, req.user(), Store.str(d, "ID")));
            JsonObject u = doctor(st, d);
            u.addProperty("ID", Store.str(d, "ID"));
            u.addProperty("name", Store.str(d, "name"));
            v.add("xymApiUser", u);
            v.add("bookList", bookList(st, cases(st, d), req).get("bookList"));
            return s.ok(v);
        });

        // pages of a doctor (param id) and of an encyclopedia entry, a third-level category (param id)
        s.on("/api/html/doctorIntroduce", req -> PageRoutes.page("医生介绍", Store.str(st.find("doctorProfile", req.param("id")), "introduce")));
        s.on("/api/html/honor", req -> PageRoutes.page("医生荣誉", Store.str(st.find("doctorProfile", req.param("id")), "honor")));
        Handler baike = req -> {
            JsonObject c = st.find("category3", req.param("id"));
            return c == null ? PageRoutes.page("整形百科", "词条不存在") : PageRoutes.page(Store.str(c, "thirdLabel"), Store.str(c, "remark"));
        };
        s.on("/api/html/baikeDetail", baike);
        s.on("/api/html//baikeDetail", baike);
    }

    /** Keeps the searched word first in the user's history (once). */
    private static void remember(Store st, Request req) {
        if (req.user() == null || req.param("search").isEmpty()) return;
        String me = Store.str(req.user(), "ID");
        for (JsonObject r : st.where("searchRecord", "userId", me)) {
            if (Store.str(r, "content").equals(req.param("search"))) st.list("searchRecord").remove(r);
        }
        JsonObject r = new JsonObject();
        r.addProperty("userId", me);
        r.addProperty("content", req.param("search"));
        st.add("searchRecord", r);
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject v = new JsonObject();
        v.add("list", rows);
        return v;
    }

    /** Approved diary books on projects of the doctor's category: the doctor's cases. */
    private static List<JsonObject> cases(Store st, JsonObject d) {
        String first = Store.str(st.find("doctorProfile", Store.str(d, "ID")), "firstId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : Views.books(st)) {
            if (Store.str(st.find("product", Store.str(b, "projectId")), "firstCategory").equals(first)) out.add(b);
        }
        return out;
    }

    /** A doctor row: the doctor with its profile, positionLabel and cases counted. */
    private static JsonObject doctor(Store st, JsonObject d) {
        JsonObject v = d.deepCopy();
        JsonObject pr = st.find("doctorProfile", Store.str(d, "ID"));
        if (pr != null) {
            for (String f : pr.keySet()) v.add(f, pr.get(f).deepCopy());
        }
        v.addProperty("ID", Store.str(d, "ID"));
        v.addProperty("docId", Store.str(d, "ID"));
        v.addProperty("nickName", Store.str(d, "name"));
        v.addProperty("positionLabel", Store.str(d, "position"));
        v.addProperty("cases", String.valueOf(cases(st, d).size()));
        return v;
    }

    /** {bookList: the requested page of books}. */
    static JsonObject bookList(Store st, List<JsonObject> books, Request req) {
        JsonArray rows = new JsonArray();
        for (JsonObject b : Store.page(books, req.intParam("pageNo", 1), req.intParam("pageSize", 10))) {
            rows.add(Views.book(st, b, req.user()));
        }
        JsonObject v = new JsonObject();
        v.add("bookList", rows);
        return v;
    }

    /**
     * A promo module. valInt says what valStr1 names: 0 diary book, 1 project, 2 goods, 3
     * encyclopedia entry, 4 post. isOn is "1" when the viewer owns the book or post; products get
     * their activityType and status (activityStatus); posts their detail type (2 user, 3 doctor).
     */
    private static JsonObject module(Store st, JsonObject m, JsonObject me) {
        JsonObject v = m.deepCopy();
        String kind = Store.str(m, "valInt");
        String target = Store.str(m, "valStr1");
        JsonObject owned = kind.equals("0") ? st.find("diaryBook", target) : kind.equals("4") ? st.find("note", target) : null;
        v.addProperty("isOn", owned != null && me != null && Store.str(owned, "userId").equals(Store.str(me, "ID")) ? "1" : "0");
        JsonObject p = kind.equals("1") || kind.equals("2") ? st.find("product", target) : null;
        JsonObject pv = p == null ? null : Views.product(st, p);
        v.addProperty("activityType", Store.str(pv, "activityType"));
        v.addProperty("activityStatus", Store.str(pv, "status1"));
        if (kind.equals("4")) v.addProperty("type", Store.str(owned, "type").equals("1") ? 3 : 2);
        return v;
    }
}
