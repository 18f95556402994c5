// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The mall: its front page per tab and the product list. Products carry type "1" project, "0" goods. */
public class ShopRoutes {

    static void register(BackendServer s, Store st) {
        // ShopEntity {firstList, type1 special zones, type2 group buys, type3 free surgery}; param type
        s.on("/api/xym/product/mallProduct/homeSearch", req -> {
            String type = req.param("type");
            JsonObject v = new JsonObject();
            JsonArray cats = new JsonArray();
            for (JsonObject c : st.where("category", "type", type)) {
                JsonObject o = new JsonObject();
                o.addProperty("ID", Store.str(c, "ID"));
                o.addProperty("firstLabel", Store.str(c, "firstLabel"));
                o.addProperty("icon", Store.str(c, "icon"));
                cats.add(o);
            }
            v.add("firstList", cats);
            JsonArray zones = new JsonArray();
            for (JsonObject a : st.where("activity", "activityType", "1")) {
                if (!Store.str(a, "type").equals(type)) continue;
                JsonObject z = new JsonObject();
                z.addProperty("activityId", Store.str(a, "ID"));
                z.addProperty("activityName", Store.str(a, "activityName"));
                z.addProperty("icon", Store.str(a, "icon"));
                JsonArray list = new JsonArray();
                for (JsonObject p : st.where("product", "activityId", Store.str(a, "ID"))) list.add(Views.product(st, p));
                z.add("list", list);
                zones.add(z);
            }
            v.add("type1", zones);
            JsonArray groups = new JsonArray();
            JsonArray free = new JsonArray();
            for (JsonObject p : st.where("product", "type", type)) {
                JsonObject pv = Views.product(st, p);
                String kind = Store.str(pv, "activityType");
                String status = Store.str(pv, "status1");
                if (kind.equals("2") && (status.equals("0") || status.equals("1"))) groups.add(pv);
                if (kind.equals("3")) free.add(pv);
            }
            v.add("type2", groups);
            v.add("type3", free);
            return s.ok(v);
        });

        // MallEntity {data}; params type, pageNo, pageSize, firstCategory, secondCategory,
        // thirdCategory, activityId, isDiary, beginPrice, endPrice and one sort key
        // (salesVolume | re (price) | score: "1" descending, "0" ascending)
        Handler mall = req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.list("product")) {
                if (matches(p, req) && inPrice(p, req)) rows.add(p);
            }
            sort(rows, req);
            JsonArray data = new JsonArray();
            for (JsonObject p : Store.page(rows, req.intParam("pageNo", 1), req.intParam("pageSize", 10))) {
                data.add(Views.product(st, p));
            }
            JsonObject v = new JsonObject();
            v.add("data", data);
            return s.ok(v);
        };
        s.on("/api/xym/product/mallProduct", mall);
        s.on("/api/mall/product/mallProduct", mall);
        s.on("/api/app/product/mallProduct", mall);
    }

    /**
     * The category params take a category of any level: the search's common categories open the
     * project list with a third-level one as firstCategory.
     */
    private static boolean matches(JsonObject p, Request req) {
        for (String f : new String[]{"type", "activityId"}) {
            if (!req.param(f).isEmpty() && !Store.str(p, f).equals(req.param(f))) return false;
        }
        String levels = "|" + Store.str(p, "firstCategory") + "|" + Store.str(p, "secondCategory") + "|" + Store.str(p, "thirdCategory") + "|";
        for (String f : new String[]{"firstCategory", "secondCategory", "thirdCategory"}) {
            if (!req.param(f).isEmpty() && !levels.contains("|" + req.param(f) + "|")) return false;
        }
        return !req.param("isDiary").equals("1") || Store.str(p, "isDiary").equals("1");
    }

    /** Price range on the selling price (oldPrice). */
    private static boolean inPrice(JsonObject p, Request req) {
        double price = Store.num(p, "oldPrice");
        if (!req.param("beginPrice").isEmpty() && price < Double.parseDouble(req.param("beginPrice"))) return false;
        return req.param("endPrice").isEmpty() || price <= Double.parseDouble(req.param("endPrice"));
    }

    private static void sort(List<JsonObject> rows, Request req) {
        String[][] keys = {{"salesVolume", "salesVolume"}, {"re", "oldPrice"}, {"score", "score"}};
        for (String[] k : keys) {
            String dir = req.param(k[0]);
            if (dir.isEmpty()) continue;
            Comparator<JsonObject> c = Comparator.comparing((JsonObject p) -> Store.num(p, k[1]));
            rows.sort(dir.equals("1") ? c.reversed() : c);
            return;
        }
    }
}
