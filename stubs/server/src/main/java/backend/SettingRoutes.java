package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** System settings and the customer-service contact. */
public class SettingRoutes {

    static void register(BackendServer s, Store st) {
        // SyssetingEntity {data: [setting rows of the type]}; param type
        Handler setting = req -> {
            JsonArray rows = new JsonArray();
            for (JsonObject o : st.where("setting", "type", req.param("type"))) rows.add(o.deepCopy());
            JsonObject v = new JsonObject();
            v.add("data", rows);
            return s.ok(v);
        };
        s.on("/api/xym/xymsyssetting/xymSystemSetting", setting);
        s.on("/api/app/syssetting/systemSetting", setting);

        // KefuShowEntity {isShow}
        s.on("/api/xym/xymsyssetting/xymSystemSetting/keFu", req -> {
            JsonObject v = new JsonObject();
            v.addProperty("isShow", Store.str(kefu(st), "isShow"));
            return s.ok(v);
        });

        // KefuEntity {user: {phoneNumber, weixinNumber, huanxinId, photo, name}}
        s.on("/api/authc/common/customerUser", req -> {
            if (req.user() == null) return s.needLogin();
            JsonObject k = kefu(st);
            JsonObject u = new JsonObject();
            for (String f : new String[]{"phoneNumber", "weixinNumber", "huanxinId", "photo", "name"}) {
                u.addProperty(f, Store.str(k, f));
            }
            JsonObject v = new JsonObject();
            v.add("user", u);
            return s.ok(v);
        });
    }

    private static JsonObject kefu(Store st) {
        return st.list("kefu").isEmpty() ? null : st.list("kefu").get(0);
    }
}
