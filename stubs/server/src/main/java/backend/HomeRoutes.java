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
