package com.belvoro.xym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.activity.MainActivity;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.hyphenate.chat.EMClient;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh backend stand-in per test, and drives its screens
 * as a user would: start a screen, type, click views by their text, follow the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // the app's singletons outlive a test: start each one logged out with no screens open
        ScreenManagerUtils.getInstance().getActivityStack().clear();
        EMClient.getInstance().logout(true, null);
        server = new BackendServer().start();
        System.setProperty("xym.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    /**
     * Lets every request in flight be answered, and those that the answers start: returns once no
     * call has been running for a few turns of the main looper.
     */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean running = OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0;
            quiet = running ? 0 : quiet + 1;
            Thread.sleep(10);
        }
    }

    public static <T extends Activity> T start(Class<T> cls) throws Exception {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the screen that the app asked to start last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> cls) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !intent.getComponent().getClassName().equals(cls.getName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            fail(cls.getSimpleName() + " was not started");
        }
        return start(cls, intent);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first shown view whose text is exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    public static void click(Activity activity, String text) throws Exception {
        TextView view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            fail("no view shows \"" + text + "\"");
        }
        view.performClick();
        settle();
    }

    /** Taps a text as a finger would: the nearest clickable view holding it takes the tap. */
    public static void tap(Activity activity, String text) throws Exception {
        View view = findText(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    public static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    public static void clickIn(Dialog dialog, String text) throws Exception {
        findText(dialog.getWindow().getDecorView(), text).performClick();
        settle();
    }

    /** The lists and grids under root, outer ones first. */
    public static List<AdapterView<?>> lists(View root, List<AdapterView<?>> out) {
        if (root instanceof AdapterView) {
            out.add((AdapterView<?>) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                lists(((ViewGroup) root).getChildAt(i), out);
            }
        }
        return out;
    }

    /** True when v or a view inside it has the text, shown or not. */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The row of a list or grid under root that shows text, with its list and position: the row of
     * the shown view, else a laid-out row, else one drawn by its list's adapter (rows below the
     * screen's height are not laid out).
     */
    private static Object[] locate(View root, String text) {
        View v = findText(root, text);
        while (v != null && !(v.getParent() instanceof AdapterView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v != null) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            return new Object[]{v, list, list.getPositionForView(v)};
        }
        // nested lists come after their outer ones: the innermost row is the one meant
        List<AdapterView<?>> all = lists(root, new ArrayList<>());
        Collections.reverse(all);
        for (AdapterView<?> list : all) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (has(list.getChildAt(i), text)) {
                    return new Object[]{list.getChildAt(i), list, list.getPositionForView(list.getChildAt(i))};
                }
            }
        }
        for (AdapterView<?> list : all) {
            for (int i = 0; i < list.getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (has(row, text)) {
                    return new Object[]{row, list, i};
                }
            }
        }
        fail("no row shows \"" + text + "\"");
        return null;
    }

    /** The list or grid row under root that shows text. */
    public static View row(View root, String text) {
        return (View) locate(root, text)[0];
    }

    public static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** Taps the row under root that shows text, as its list or grid would. */
    public static void clickRow(View root, String text) throws Exception {
        Object[] r = locate(root, text);
        AdapterView<?> list = (AdapterView<?>) r[1];
        int position = (Integer) r[2];
        list.performItemClick((View) r[0], position, list.getItemIdAtPosition(position));
        settle();
    }

    public static void clickRow(Activity activity, String text) throws Exception {
        clickRow(activity.getWindow().getDecorView(), text);
    }

    /** Real image files (40x30 PNG), as the image picker hands them on. */
    public static ArrayList<ImageItem> images(String... names) throws Exception {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String name : names) {
            File f = File.createTempFile(name + "_pic", ".png");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
            items.add(new ImageItem(f.getAbsolutePath()));
        }
        return items;
    }

    /**
     * Hands the image picker's answer to the screen that started it: the images it passed in
     * ("IMAGES") and new real image files.
     */
    @SuppressWarnings("unchecked")
    public static void pick(Activity activity, String... names) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), started.intent.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        if (started.intent.hasExtra("IMAGES")) items.addAll((ArrayList<ImageItem>) started.intent.getSerializableExtra("IMAGES"));
        items.addAll(images(names));
        shadowOf(activity).receiveResult(started.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        settle();
    }

    /** Hands the result of a finished child screen to the screen that opened it. */
    public static void finishInto(Activity parent, Activity child) throws Exception {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** The view of the pager's current page. */
    public static View page(ViewPager pager) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    public static String loadedUrl(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** Loads a page the way its WebView would: at the stand-in, with the cookie; a form when given. */
    public String fetch(String url, String cookie, String... form) throws Exception {
        String path = url.substring(url.indexOf("/api/"));
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path);
        if (cookie != null) b.header("Cookie", cookie);
        if (form.length > 0) b.post(new FormBody.Builder().add(form[0], form[1]).build());
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        }
    }

    /** Logs in through LoginActivity with the seeded user and returns the MainActivity it opens. */
    public MainActivity login() throws Exception {
        return login(PHONE, PASSWORD);
    }

    public MainActivity login(String phone, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_edt_phone, phone);
        type(login, R.id.login_edt_pwd, password);
        click(login, R.id.login_tv_login);
        // the login, push alias and chat sign-in answer one after another
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(MainActivity.class);
    }
}
