/*
 * Tests for the request path and a few utilities. A test registers a handler for a path with
 * `server.on`; `CommonOkhttp` then collects a URL, params, files and a callback, and `Execute()`
 * sends the request asynchronously. `MyGenericsCallback` reads the response envelope and sends it
 * to `onSuccess`, to the login screen, or to `onOther`. `Recorder` writes what it receives into
 * the shared `answers` list, which each case clears before sending its own request and then polls
 * with `waitFor`. The other tests call `RegexUtils`, `IsLoginUtil`, `SPUtils` and
 * `ScreenManagerUtils` directly.
 */
package com.belvoro.xym;

import android.app.Activity;
import android.content.Intent;

import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.activity.MainActivity;
import com.belvoro.xym.activity.SettingActivity;
import com.belvoro.xym.entity.NetBean;
import com.belvoro.xym.entity.PartBean;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.IsLoginUtil;
import com.belvoro.xym.utils.RegexUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The request path every screen uses (CommonOkhttp, MyGenericsCallback) and the utils the jobs rest on. */
public class HttpAndUtilsTest extends AppTestBase {

    /** What a callback was handed: "success", "other: message" or nothing. */
    private final List<Object> answers = new ArrayList<>();

    /**
     * The host is fixed while only the path changes, and the server answers by path. `params`
     * alternate name then value, which is why `i` steps by two.
     */
    private <T> void post(Activity activity, String path, MyGenericsCallback<T> callback, String... params) throws Exception {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example" + path);
        for (int i = 0; i < params.length; i += 2) {
            okhttp.putParams(params[i], params[i + 1]);
        }
        okhttp.putCallback(callback);
        okhttp.Execute();
    }

    /** Used as an anonymous subclass, which fixes T for the callback's parsing. */
    private class Recorder<T> extends MyGenericsCallback<T> {
        /**
         * Passes the given activity, which may be null, together with `false` to the base
         * callback.
         */
        Recorder(Activity activity) {
            super(activity, false);
        }

        @Override
        public void onSuccess(T data, int id) {
            // `data` is added as received, so a null payload is recorded as a null element.
            answers.add(data);
        }

        @Override
        public void onOther(JsonResult<T> response, int id) {
            // Calling super first keeps the base class's own handling, and the message is then
            // recorded with the "other: " prefix.
            super.onOther(response, id);
            answers.add("other: " + response.getMessage());
        }
    }

    @Test
    public void commonOkhttpPostsParamsAndFilesAndHandsOnTheEntity() throws Exception {
        server.on("/t/echo", (Request req) -> {
            JsonObject part = new JsonObject();
            // The handler echoes the param, the file name and the file's bytes in one field and
            // the HTTP method in another, so a single bean checks all of them.
            part.addProperty("ID", req.param("name") + "/" + req.file("pic").filename + "/" + new String(req.file("pic").bytes, "UTF-8"));
            part.addProperty("firstLabel", req.method);
            return server.ok(part);
        });
        File file = File.createTempFile("pic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("bytes".getBytes("UTF-8"));
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.any-host.example/t/echo");
        okhttp.putParams("name", "眼部");
        okhttp.putFile("pic", "a.jpg", file);
        okhttp.putCallback(new Recorder<PartBean>(null) {
        });
        okhttp.Execute();
        // The callback runs asynchronously, so the test polls until an answer has been recorded.
        waitFor(() -> !answers.isEmpty());
        PartBean bean = (PartBean) answers.get(0);
        assertEquals("眼部/a.jpg/bytes", bean.getID());
        assertEquals("POST", bean.getFirstLabel());
    }

    @Test
    public void callbackBranchesOnTheEnvelopeCode() throws Exception {
        // A bare activity lets the shadow show whether the callback started `LoginActivity`.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        server.on("/t/list", req -> {
            JsonArray list = new JsonArray();
            for (String label : new String[]{"眼部", "鼻部"}) {
                JsonObject o = new JsonObject();
                o.addProperty("firstLabel", label);
                list.add(o);
            }
            return server.ok(list);
        });
        post(activity, "/t/list", new Recorder<NetBean.PartListEntity>(activity) {
        });
        waitFor(() -> !answers.isEmpty());
        NetBean.PartListEntity parts = (NetBean.PartListEntity) answers.get(0);
        // The list type parses the JSON array into two entries, kept in server order.
        assertEquals(2, parts.size());
        assertEquals("鼻部", parts.get(1).getFirstLabel());

        // -1: the login screen opens with the server's message
        answers.clear();
        // A need-login reply skips both callbacks: no answer is recorded, and the login screen
        // opens with a toast.
        server.on("/t/login", req -> server.needLogin());
        post(activity, "/t/login", new Recorder<PartBean>(activity) {
        });
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(answers.isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录", toast());

        // any other code, and data that can't be parsed, go to onOther
        answers.clear();
        server.on("/t/refused", req -> server.fail(3, "库存不足"));
        post(activity, "/t/refused", new Recorder<PartBean>(activity) {
        });
        waitFor(() -> !answers.isEmpty());
        assertEquals("other: 库存不足", answers.get(0));
        answers.clear();
        // `data` here is a JSON string, not an object, so parsing into `PartBean` fails and
        // `onOther` gets the parse-failure message.
        server.on("/t/broken", req -> server.ok(new JsonPrimitive("{broken")));
        post(activity, "/t/broken", new Recorder<PartBean>(activity) {
        });
        waitFor(() -> !answers.isEmpty());
        assertEquals("other: 返回数据为空或解析失败", answers.get(0));

        // a body that is no JSON object (an error page) can't be parsed
        answers.clear();
        server.on("/t/html", req -> "<html>not json</html>");
        post(activity, "/t/html", new Recorder<PartBean>(activity) {
        });
        waitFor(() -> !answers.isEmpty());
        assertEquals("other: 返回数据为空或解析失败", answers.get(0));
        // A body that cannot be parsed reaches `onOther` only and does not start the login screen.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // a JSON null "data" reaches onSuccess as null, not as the text "null"
        answers.clear();
        // The raw envelope is sent as it stands, so `data` is a true JSON null.
        server.on("/t/null", req -> "{\"code\":0,\"message\":\"成功\",\"data\":null}");
        post(activity, "/t/null", new Recorder<PartBean>(activity) {
        });
        waitFor(() -> !answers.isEmpty());
        assertNull(answers.get(0));
    }

    @Test
    public void regexChecksPhonesAndPasswords() {
        // A number with the prefix 13 and 11 digits passes; the prefix 12 fails, and so do 10
        // digits.
        assertTrue(RegexUtils.isMobilePhoneNumber("13800000000"));
        assertFalse(RegexUtils.isMobilePhoneNumber("12800000000"));
        assertFalse(RegexUtils.isMobilePhoneNumber("1380000000"));
        // A password needs both letters and digits, yet `ab12`, which has both in four characters,
        // is still rejected.
        assertTrue(RegexUtils.isPWD("abc123"));
        assertFalse(RegexUtils.isPWD("123456"));
        assertFalse(RegexUtils.isPWD("abcdef"));
        assertFalse(RegexUtils.isPWD("ab12"));
    }

    @Test
    public void loginGateOpensLoginUntilLoggedIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // While not logged in, `isLogin` returns false and also starts `LoginActivity`, which the
        // shadow then shows.
        assertFalse(IsLoginUtil.isLogin(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Once the preference `isLogin` is "1", the check passes and starts no activity.
        SPUtils.savePreference(activity, "isLogin", "1");
        assertTrue(IsLoginUtil.isLogin(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void saveOnlyActivityFinishesTheOthers() throws Exception {
        MainActivity main = start(MainActivity.class);
        SettingActivity setting = start(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // The instance of the named class stays on the stack, every other activity is finished,
        // and the stack then holds exactly one entry.
        ScreenManagerUtils.getInstance().saveOnlyActivity(MainActivity.class);
        assertTrue(setting.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(1, ScreenManagerUtils.getInstance().getActivityStack().size());
    }
}
