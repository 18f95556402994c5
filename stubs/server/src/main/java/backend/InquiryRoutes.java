// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Online inquiries ("askRecord"): a draft (status "0") filled in four steps, then submitted
 * (status "1") and answered by a doctor (askStatus "0"/"1" waiting, "2" refused, "3" answered).
 * The body parts to choose from are "askPart" records under the project categories; each chosen
 * part asks for one photo, kept in the record's "photos" by part ID. FindRoutes answers
 * selectIsHave and deleteAskRecord.
 */
public class InquiryRoutes {

    /** The record fields the steps save and askDetails gives back. */
    private static final String[] FIELDS = {"cateGorys", "cateGorysIds", "firstDict", "plastiCundergo", "plasticGorys",
            "cureWay", "priceNorm", "medicalHistory", "greatHistory", "medicine", "allergy", "question"};

    static void register(BackendServer s, Store st) {
        // AskDetailsEntity; param recordId
        s.on("/api/ask/askDetails", req -> {
            if (req.user() == null) return s.needLogin();
            JsonObject a = mine(st, req, req.param("recordId"));
            if (a == null) return s.fail("问诊记录不存在");
            JsonObject v = new JsonObject();
            for (String f : FIELDS) v.addProperty(f, Store.str(a, f));
            return s.ok(v);
        });

        // NetBean.PartListEntity: project categories with their parts
        s.on("/api/ask/selectAskProject", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("category", "type", "1")) {
                JsonArray parts = new JsonArray();
                for (JsonObject p : st.where("askPart", "firstId", Store.str(c, "ID"))) {
                    JsonObject o = new JsonObject();
                    for (String f : new String[]{"ID", "introduce", "secondLabel", "firstId"}) o.addProperty(f, Store.str(p, f));
                    parts.add(o);
                }
                if (parts.size() == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("ID", Store.str(c, "ID"));
                o.addProperty("icon", Store.str(c, "icon"));
                o.addProperty("firstLabel", Store.str(c, "firstLabel"));
                o.add("secondList", parts);
                out.add(o);
            }
            return s.ok(out);
        });

        // data: the record ID; param id ("" starts a draft) and any of FIELDS
        s.on("/api/ask/saveAskRecord", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            JsonObject a;
            if (req.param("id").isEmpty()) {
                a = new JsonObject();
                a.addProperty("userId", Store.str(me, "ID"));
                a.addProperty("status", "0");
                st.add("askRecord", a);
            } else {
                a = mine(st, req, req.param("id"));
                if (a == null) return s.fail("问诊记录不存在");
                if (!Store.str(a, "status").equals("0")) return s.fail("问诊已提交");
            }
            for (String f : FIELDS) {
                if (req.params.containsKey(f)) a.addProperty(f, req.param(f));
            }
            return s.ok(Store.str(a, "ID"));
        });

        // NetBean.PhotoListEntity [{id, urlPath}]: one photo per chosen part, the sample until uploaded
        s.on("/api/ask/selectAskPhoto", req -> {
            if (req.user() == null) return s.needLogin();
            JsonObject a = mine(st, req, req.param("id"));
            if (a == null) return s.fail("问诊记录不存在");
            JsonArray out = new JsonArray();
            for (String partId : partIds(a)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", partId);
                String uploaded = Store.str(photos(a), partId);
                o.addProperty("urlPath", uploaded.isEmpty() ? Store.str(st.find("askPart", partId), "photo") : uploaded);
                out.add(o);
            }
            return s.ok(out);
        });

        // EmptyEntity; params id, picList[i].id and files picList[i].files: submits the inquiry
        s.on("/api/ask/uploadAskPhoto", req -> {
            if (req.user() == null) return s.needLogin();
            JsonObject a = mine(st, req, req.param("id"));
            if (a == null) return s.fail("问诊记录不存在");
            if (!Store.str(a, "status").equals("0")) return s.fail("问诊已提交");
            List<String> parts = partIds(a);
            if (parts.isEmpty() || Store.str(a, "cureWay").isEmpty()) return s.fail("请完善问诊信息");
            JsonObject photos = photos(a);
            for (int i = 0; req.params.containsKey("picList[" + i + "].id"); i++) {
                String partId = req.param("picList[" + i + "].id");
                Request.Part file = req.file("picList[" + i + "].files");
                if (file == null || file.bytes.length == 0 || !parts.contains(partId)) continue;
                photos.addProperty(partId, "/upload/ask/" + Store.str(a, "ID") + "_" + partId + ".jpg");
                st.files.put(Store.str(photos, partId), file.bytes);
            }
            for (String partId : parts) {
                if (!photos.has(partId)) return s.fail("请将照片上传完整");
            }
            a.addProperty("status", "1");
            a.addProperty("askStatus", "0");
            a.addProperty("createDate", Store.now());
            return s.ok();
        });

        // AskListEntity {askList}; params pageNo, pageSize: my submitted inquiries, newest first
        s.on("/api/ask/selectAskList", req -> {
            JsonObject me = req.user();
            if (me == null) return s.needLogin();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.where("askRecord", "userId", Store.str(me, "ID"))) {
                if (!Store.str(a, "status").equals("0")) rows.add(a);
            }
            Store.newestFirst(rows);
            JsonArray list = new JsonArray();
            for (JsonObject a : Store.page(rows, req.intParam("pageNo", 1), req.intParam("pageSize", 10))) {
                JsonObject d = st.find("doctor", Store.str(a, "doctorId"));
                JsonObject o = new JsonObject();
                for (String f : new String[]{"ID", "askStatus", "cateGorys", "createDate", "refusedContent", "doctorId"}) {
                    o.addProperty(f, Store.str(a, f));
                }
                JsonObject u = new JsonObject();
                u.addProperty("nickName", Store.str(me, "nickName"));
                o.add("user", u);
                o.addProperty("doctorName", Store.str(d, "name"));
                o.addProperty("doctorPhoto", Store.str(d, "photo"));
                o.addProperty("positionName", Store.str(d, "position"));
                o.addProperty("relation", d == null ? "0" : Views.relation(st, me, Store.str(d, "ID")));
                list.add(o);
            }
            JsonObject v = new JsonObject();
            v.add("askList", list);
            return s.ok(v);
        });

        // the inquiry as submitted; param id (the session's own inquiries only)
        s.on("/api/html/askDetail", req -> {
            if (req.user() == null) return PageRoutes.page("我的问诊", "请先登录");
            JsonObject a = mine(st, req, req.param("id"));
            if (a == null) return PageRoutes.page("我的问诊", "问诊记录不存在");
            return PageRoutes.page("我的问诊", "改善部位：" + Store.str(a, "cateGorys") + "；疾病史：" + Store.str(a, "medicalHistory")
                    + "；用药：" + Store.str(a, "medicine") + "；过敏史：" + Store.str(a, "allergy") + "；问题：" + Store.str(a, "question"));
        });

        // the doctor's answer (or refusal); param id
        s.on("/api/html/askDone2", req -> {
            if (req.user() == null) return PageRoutes.page("问诊方案", "请先登录");
            JsonObject a = mine(st, req, req.param("id"));
            if (a == null) return PageRoutes.page("问诊方案", "问诊记录不存在");
            String doctor = Store.str(st.find("doctor", Store.str(a, "doctorId")), "name");
            String text = Store.str(a, "askStatus").equals("2") ? Store.str(a, "refusedContent") : Store.str(a, "answer");
            return PageRoutes.page("问诊方案", doctor + "：" + (text.isEmpty() ? "等待医生回复" : text));
        });
    }

    /** The session user's inquiry of that ID, or null. */
    private static JsonObject mine(Store st, Request req, String id) {
        JsonObject a = st.find("askRecord", id);
        return a != null && Store.str(a, "userId").equals(Store.str(req.user(), "ID")) ? a : null;
    }

    /** The IDs of the chosen parts. */
    private static List<String> partIds(JsonObject a) {
        List<String> out = new ArrayList<>();
        for (String id : Store.str(a, "cateGorysIds").split(",")) {
            if (!id.isEmpty()) out.add(id);
        }
        return out;
    }

    /** The uploaded photos by part ID (created empty). */
    private static JsonObject photos(JsonObject a) {
        if (!a.has("photos")) a.add("photos", new JsonObject());
        return a.getAsJsonObject("photos");
    }
}
