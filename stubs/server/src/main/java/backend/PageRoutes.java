// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonObject;

/** The HTML pages the screens open in WebViews (/api/html/...). */
public class PageRoutes {

    static void register(BackendServer s, Store st) {
        s.on("/api/html/serviceDeal", req -> page("服务协议条款", "注册即表示您同意本服务协议。"));
        // the encyclopedia's entries (third-level categories); a tap hands the entry to the app's bridge
        s.on("/api/html/zhengxingbaike", req -> {
            StringBuilder links = new StringBuilder();
            for (JsonObject c : st.list("category3")) {
                links.append("<p><a href=\"javascript:android.onIntentClick('/api/html/baikeDetail?id=").append(Store.str(c, "ID"))
                        .append("')\">").append(esc(Store.str(c, "thirdLabel"))).append("</a></p>");
            }
            return page("整形百科", "常见整形项目的介绍。").replace("</body>", links + "</body>");
        });
        s.on("/api/html/aboutUs", req -> page("关于我们", "我们是一家专注医疗美容的机构，为您提供安全、专业的服务。"));
        s.on("/api/html/invite", req -> page("邀请好友", "邀请好友注册，填写您的邀请码。"));
        // param id
        s.on("/api/html/articleDetail", req -> {
            JsonObject a = st.find("article", req.param("id"));
            return a == null ? page("资讯详情", "文章不存在") : page(Store.str(a, "title"), Store.str(a, "content"));
        });
        s.on("/api/html/banner", req -> {
            JsonObject b = st.find("banner", req.param("id"));
            return b == null ? page("活动详情", "活动不存在") : page(Store.str(b, "title"), Store.str(b, "content"));
        });
    }

    static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
