// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's HTTP backend: a small server on 127.0.0.1 whose routes are matched by
 * full path (e.g. /api/xym/user/xymApiUser/login). JSON answers are the app's envelope
 * {"code":0,"message":"…","data":…}: 0 success, -1 login needed, other codes a refusal whose
 * message the app shows. Uploaded files and the seed's pictures are served at their paths. Unknown
 * paths get HTTP 404. Requests are served one at a time.
 */
public class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Store store;
    private final SmsCodes sms = new SmsCodes();
    private HttpServer http;

    /** A server over the seed data. */
    public BackendServer() throws IOException {
        this(Store.seed());
    }

    public BackendServer(Store store) {
        this.store = store;
    }

    /** Registers every area's routes and starts listening on a free port. */
    public BackendServer start() throws IOException {
        AccountRoutes.register(this, store);
        SettingRoutes.register(this, store);
        HomeRoutes.register(this, store);
        FindRoutes.register(this, store);
        ShopRoutes.register(this, store);
        MyRoutes.register(this, store);
        SocialRoutes.register(this, store);
        PageRoutes.register(this, store);
        MallRoutes.register(this, store);
        OrderRoutes.register(this, store);
        CommunityRoutes.register(this, store);
        InquiryRoutes.register(this, store);
        PointsRoutes.register(this, store);
        WalletRoutes.register(this, store);
        MessageRoutes.register(this, store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public Store store() {
        return store;
    }

    public SmsCodes sms() {
        return sms;
    }

    /** The valid SMS code last sent to phone, or null. */
    public String smsCode(String phone) {
        return sms.latest(phone);
    }

    /** Creates a user who can log in with phone and password; returns its ID. */
    public String addUser(String phone, String password) {
        return Store.str(AccountRoutes.newUser(store, phone, password), "ID");
    }

    /** Registers a route for a full path. */
    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    // ---- envelope helpers ----

    /** Success with data (a JsonElement, or any object Gson turns into one). */
    public JsonObject ok(Object data) {
        return envelope(0, "成功", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
    }

    /** Success with an empty data object. */
    public JsonObject ok() {
        return ok(new JsonObject());
    }

    /** Success whose message the app shows (e.g. "关注成功"). */
    public JsonObject okMessage(String message) {
        return envelope(0, message, new JsonObject());
    }

    /** A refused request (code 1); the app shows the message. */
    public JsonObject fail(String message) {
        return fail(1, message);
    }

    public JsonObject fail(int code, String message) {
        return envelope(code, message, new JsonObject());
    }

    /** Code -1: the app opens its login screen. */
    public JsonObject needLogin() {
        return envelope(-1, "请先登录", new JsonObject());
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    // ---- sessions ----

    /** Starts a session for the user: the answer sets the SESSION cookie. */
    public void login(Request req, String userId) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, userId);
        req.setCookie("SESSION=" + sid + "; Path=/");
        req.user = store.find("user", userId);
    }

    public void logout(Request req) {
        sessions.remove(req.cookies.get("SESSION"));
        req.user = null;
    }

    /** The logged-in user of the request, or null. */
    public JsonObject user(Request req) {
        String id = sessions.get(req.cookies.get("SESSION"));
        return id == null ? null : store.find("user", id);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Handler h = routes.get(path);
            if (h == null) {
                byte[] file = store.files.get(path);
                if (file == null) send(ex, 404, "text/plain", "Not Found: " + path);
                else send(ex, 200, "application/octet-stream", file);
                return;
            }
            Request req = new Request(ex);
            req.user = user(req);
            Object answer = h.handle(req);
            if (req.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", req.setCookie);
            if (answer instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", (String) answer);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "500 " + e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server on the seed data and prints its port, for trying it with curl. */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer().start();
        System.out.println("backend stand-in on " + s.baseUrl() + " (port " + s.getPort() + ")");
    }
}
