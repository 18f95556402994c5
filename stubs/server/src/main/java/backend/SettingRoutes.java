// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** System settings, the customer-service contact, versions and feedback. */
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

        // VersionsEntity {versions: the newest version of the type (0 Android), or none}; param type
        s.on("/api/sys/versions/sysVersions/versions", req -> {
            JsonObject newest = null;
            for (JsonObject o : st.where("version", "versionsType", req.param("type"))) {
                if (newest == null || Store.str(o, "createDate").compareTo(Store.str(newest, "createDate")) > 0) newest = o;
            }
            JsonObject v = new JsonObject();
            if (newest != null) v.add("versions", newest.deepCopy());
            return s.ok(v);
        });

        // params content, file[0], file[1]... (pictures, optional)
        s.on("/api/xym/feedback/xymFeedback/authc/save", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            if (req.param("content").trim().isEmpty()) return s.fail("请详细描述您的建议或问题");
            JsonArray photos = new JsonArray();
            for (Request.Part p : req.files.values()) photos.add(MyRoutes.upload(st, p, "feedback", me));
            JsonObject f = new JsonObject();
            f.addProperty("userId", Store.str(me, "ID"));
            f.addProperty("content", req.param("content"));
            f.add("photos", photos);
            st.add("feedback", f);
            return s.okMessage("提交成功，感谢您的反馈");
        });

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
