/*
 * Robolectric UI tests that start the app's screens against the in-process backend `server`, tap
 * through the Find tab, diary books, diary entries, posts and tag screens, and then check both the
 * visible text and the rows in `server.store()`. A test starts either anonymous through
 * `start(MainActivity.class)` or logged in through `login()`. It waits for asynchronous loads with
 * `waitFor` before asserting, and it follows each screen change with `next(Class)`. The static
 * helpers find a view by the text it shows, then climb its parents until they reach the row that
 * holds a target id, so a click lands on the control of that same row.
 */
package com.belvoro.xym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoro.xym.activity.AddTagActivity;
import com.belvoro.xym.activity.ChooseDiaryActivity;
import com.belvoro.xym.activity.CommonWebViewActivity;
import com.belvoro.xym.activity.DiaryBookDetailsActivity;
import com.belvoro.xym.activity.DiaryDetailsActivity;
import com.belvoro.xym.activity.DiarysListActivity;
import com.belvoro.xym.activity.HomePageActivity;
import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.activity.MainActivity;
import com.belvoro.xym.activity.PostActivity;
import com.belvoro.xym.activity.PostsDetailActivity;
import com.belvoro.xym.activity.PreoperativeInfoActivity;
import com.belvoro.xym.activity.ReleaseDiaryActivity;
import com.belvoro.xym.activity.SymptomRecordsActivity;
import com.belvoro.xym.activity.TagPostListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import javax.imageio.ImageIO;

import backend.BackendServer;
import backend.Store;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Community jobs: the find feed, diary books and entries, writing diaries and posts, tag and label
 * lists (CommunityActionsTest has the rest). A tall screen lays out every row of the lists. The
 * static helpers serve both classes.
 */
@Config(qualifiers = "w360dp-h4000dp")
public class CommunityTest extends AppTestBase {

    @Test
    public void findTabOpensWithItsData() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_tv_find);
        // recommended books (b1, b3), the newest and the most read article, the recommended doctors
        waitFor(() -> shows(main, "韩式双眼皮") && shows(main, "光子嫩肤"));
        // This diary-feed text only turns up after the 日记 tab is picked in the next test, so the
        // opening feed must not show it.
        assertFalse(shows(main, "玻尿酸隆鼻"));
        assertTrue(shows(main, "玻尿酸的维持时间") && shows(main, "双眼皮术前须知"));
        assertTrue(shows(main, "李医生") && shows(main, "王医生"));
        click(main, "玻尿酸的维持时间");
        // Only the path suffix and the id `a3` are checked, so whatever base URL the server runs
        // under does not matter.
        assertTrue(next(CommonWebViewActivity.class).getIntent().getStringExtra("url").endsWith("/api/html/articleDetail?id=a3"));
    }

    @Test
    public void findTabsSwitchFeedsAndPublishNeedsLogin() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_tv_find);
        // Each `find_ll_*` tab swaps the feed; the `waitFor` after each switch is needed because
        // every feed loads asynchronously.
        click(main, R.id.find_ll_rj);
        waitFor(() -> shows(main, "玻尿酸隆鼻"));
        click(main, R.id.find_ll_rt);
        waitFor(() -> shows(main, "分享我的夏季护肤心得：防晒一定要做足。"));
        assertTrue(shows(main, "第一次做光子嫩肤，有什么要注意的吗？"));
        // This reply text belongs to the `find_ll_yss` feed, so it must be absent from the
        // hot-posts feed and appear after the next tab switch.
        assertFalse(shows(main, "双眼皮术后一周内冷敷、少低头、忌辛辣。"));
        click(main, R.id.find_ll_yss);
        waitFor(() -> shows(main, "双眼皮术后一周内冷敷、少低头、忌辛辣。"));
        assertTrue(shows(main, "玻尿酸隆鼻能维持多久？因人而异，一般一年左右。"));
        // While no one is logged in, publishing does not open the menu and goes to `LoginActivity`
        // instead.
        click(main, R.id.fragment_find_tv_publish);
        next(LoginActivity.class);

        // After `login()` the same button opens a popup whose content view offers the two choices
        // 日记 and 帖子.
        MainActivity mine = login();
        click(mine, R.id.main_tv_find);
        click(mine, R.id.fragment_find_tv_publish);
        View menu = popup().getContentView();
        assertTrue(findText(menu, "日记") != null && findText(menu, "帖子") != null);
    }

    @Test
    public void diaryBookShowsItsPassedEntriesAndBeforePhotos() throws Exception {
        DiaryBookDetailsActivity book = openBook(start(MainActivity.class), "韩式双眼皮");
        // An anonymous reader's count covers only passed entries: 2 here, against 3 for the owner
        // in `editARejectedDiaryEntryOfMine`.
        waitFor(() -> shows(book, "创建于2024-05-03 09:30:00 · 共 2 篇日记"));
        assertTrue(shows(book, "术后第7天") && shows(book, "术后第38天") && shows(book, "第2篇日记"));
        // This is the text of the rejected entry that the owner edits later, so a non-owner must
        // not see it.
        assertFalse(shows(book, "术后半个月，眼皮还有些肿。"));
        assertTrue(shows(book, "小美") && shows(book, "#双眼皮") && shows(book, "李医生"));
        // The before-photo list has one item per stored before photo of the book; there are two
        // here.
        assertEquals(2, ((RecyclerView) book.findViewById(R.id.diarylist_ry_sqpic)).getAdapter().getItemCount());
        // The control for adding an entry stays hidden for anyone but the book's owner.
        assertEquals(View.GONE, book.findViewById(R.id.diarylist_ll_add).getVisibility());
    }

    @Test
    public void diaryEntryShowsItsPhotosCommentsAndCountsTheView() throws Exception {
        DiaryBookDetailsActivity book = openBook(start(MainActivity.class), "韩式双眼皮");
        waitFor(() -> shows(book, "术后第38天"));
        // `clickNear` climbs from the entry's text to the enclosing row that contains
        // `item_diaryalllist_ll` and clicks that row.
        clickNear(book, "术后一个月，双眼皮很自然，妆都不用化了。", R.id.item_diaryalllist_ll);
        DiaryDetailsActivity diary = next(DiaryDetailsActivity.class);
        waitFor(() -> shows(diary, "术后一个月，双眼皮很自然，妆都不用化了。"));
        assertTrue(shows(diary, "术后第38天") && shows(diary, "第2篇日记") && shows(diary, "恢复得真好！"));
        assertTrue(shows(diary, "创建于2024-06-10 21:15:00 · 1浏览 · 1评论 · 1点赞"));
        assertEquals(4, ((LinearLayout) diary.findViewById(R.id.dairydetails_ll_img)).getChildCount());
        // Opening the entry once raises the server-side view count of `dy2`, which is kept as the
        // string "1".
        assertEquals("1", Store.str(server.store().find("diary", "dy2"), "view"));
    }

    @Test
    public void postShowsItsLabelsCommentsAndRewardsAndItsTagListsPassedPosts() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_tv_find);
        click(main, R.id.find_ll_rt);
        waitFor(() -> shows(main, "分享我的夏季护肤心得：防晒一定要做足。"));
        clickNear(main, "分享我的夏季护肤心得：防晒一定要做足。", R.id.item_diaryslist_ll);
        PostsDetailActivity post = next(PostsDetailActivity.class);
        waitFor(() -> shows(post, "防晒霜推荐哪款？"));
        assertTrue(shows(post, "安然") && shows(post, "#变美日常") && shows(post, "打赏2人"));
        // Each opening of the detail screen adds one view on the server; that is why the tag list
        // below reads 211 at first and 212 after a second opening.
        assertEquals("211", Store.str(server.store().find("note", "n1"), "view"));

        // the tag lists the passed posts with it (n1 and cn1), not the pending cn2
        clickTag(post, R.id.posts_detail_tab_biaoqian, 0);
        // Tag index 0 of the label flow layout opens the list of posts that carry that label.
        TagPostListActivity tag = next(TagPostListActivity.class);
        waitFor(() -> shows(tag, "分享我的夏季护肤心得：防晒一定要做足。"));
        assertTrue(shows(tag, "术后第一周的护理清单，收藏备用。"));
        assertFalse(shows(tag, "等待审核的一条帖子。"));
        // a post opened from the list hands its new counts back to its row
        assertTrue(shows(tag, "211"));
        clickNear(tag, "分享我的夏季护肤心得：防晒一定要做足。", R.id.item_diaryslist_ll);
        PostsDetailActivity again = next(PostsDetailActivity.class);
        waitFor(() -> shows(again, "防晒霜推荐哪款？"));
        // Going back from the detail screen returns its updated counts, and the row in the tag
        // list redraws from 211 to 212.
        again.getIvBack().performClick();
        waitFor(() -> shows(tag, "212"));
        // an avatar opens its author's homepage
        clickNear(tag, "术后第一周的护理清单，收藏备用。", R.id.item_diaryslist_cimg_head);
        HomePageActivity home = next(HomePageActivity.class);
        waitFor(() -> shows(home, "若溪"));
    }

    @Test
    public void diariesOfALabelOrAProject() throws Exception {
        DiaryBookDetailsActivity book = openBook(start(MainActivity.class), "韩式双眼皮");
        waitFor(() -> shows(book, "#双眼皮"));
        // The first label of the book opens a `DiarysListActivity` that lists diaries across
        // books, as long as they carry that label.
        clickTag(book, R.id.diarylist_tab_pj, 0);
        DiarysListActivity list = next(DiarysListActivity.class);
        // b1 and another book with the label
        waitFor(() -> shows(list, "术后一个月，双眼皮很自然，妆都不用化了。"));
        assertTrue(shows(list, "全切双眼皮第十天，基本消肿。"));
        assertFalse(shows(list, "隆鼻第三天，鼻梁挺了，还有一点点肿。"));
        // Started directly with the extra `id` set to `p2`, the same activity lists the diaries of
        // project `p2` instead of those of a label.
        DiarysListActivity project = start(DiarysListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiarysListActivity.class).putExtra("id", "p2"));
        waitFor(() -> shows(project, "隆鼻第三天，鼻梁挺了，还有一点点肿。"));
        assertFalse(shows(project, "术后一个月，双眼皮很自然，妆都不用化了。"));
    }

    @Test
    public void writeADiaryWithBeforePhotosDaySymptomsTagsAndPictures() throws Exception {
        MainActivity main = login();
        click(main, R.id.main_tv_find);
        click(main, R.id.fragment_find_tv_publish);
        popup().getContentView().findViewById(R.id.release_tv_rj).performClick();
        ChooseDiaryActivity choose = next(ChooseDiaryActivity.class);
        waitFor(() -> shows(choose, "水光针") && shows(choose, "韩式双眼皮"));
        // the book without before-photos asks for them first, one per slot
        clickRow(choose, "水光针");
        PreoperativeInfoActivity pre = next(PreoperativeInfoActivity.class);
        waitFor(() -> shows(pre, "水光针"));
        click(pre, R.id.preoperativeinfo_btn_finish);
        // Pressing finish before every slot holds a photo only shows a toast and stays on the
        // screen.
        assertEquals("请上传完整的术前照片", toast());
        GridView slots = pre.findViewById(R.id.preoperativeinfo_gv);
        // Each of the two slots is filled the same way: tap the slot, choose the album in the
        // dialog, and have `pick` hand back one image named `pre0` or `pre1`.
        for (int i = 0; i < 2; i++) {
            slots.performItemClick(slots.getChildAt(i), i, i);
            dialog().findViewById(R.id.pop_sel_tv_album).performClick();
            pick(pre, "pre" + i);
        }
        click(pre, R.id.preoperativeinfo_btn_finish);
        // Two `prePhoto` rows now exist for `b4`, which identifies this 水光针 book as `b4` for the
        // checks below.
        assertEquals(2, server.store().where("prePhoto", "bookId", "b4").size());

        ReleaseDiaryActivity release = next(ReleaseDiaryActivity.class);
        assertTrue(shows(release, "水光针"));
        click(release, R.id.releasediary_tv_afterday);
        // The day picked from the popup is shown as 术后第3天 and is stored as `ruleId` `dr3`.
        clickRow(popup().getContentView(), "第3天");
        assertTrue(shows(release, "术后第3天"));
        click(release, R.id.releasediary_tv_zzjl);
        SymptomRecordsActivity symptoms = next(SymptomRecordsActivity.class);
        // `zzd3` is one option of the first symptom; it comes back as `symptomRecord1` "2".
        click(symptoms, R.id.symptomrecords_rb_zzd3);
        click(symptoms, R.id.symptomrecords_btn_commit);
        // `finishInto` hands the finished screen's result back to `release`, which needs it before
        // it can show the symptoms or the tags.
        finishInto(release, symptoms);
        click(release, R.id.releasediary_rl_tag);
        AddTagActivity tags = next(AddTagActivity.class);
        waitFor(() -> shows(tags, "#双眼皮"));
        // Tag 0 of the hot tags is the label `l1`, which the stored `labels` array shows below.
        clickTag(tags, R.id.addtag_fl_hottag, 0);
        click(tags, R.id.addtag_tv_sure);
        finishInto(release, tags);
        assertTrue(shows(release, "#双眼皮"));
        type(release, R.id.release_et_content, "打完第三天，皮肤水润。");
        GridView pictures = release.findViewById(R.id.releasediary_gv_pic);
        // On an empty grid, cell 0 is the add cell that opens the photo-source dialog.
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        dialog().findViewById(R.id.pop_sel_tv_album).performClick();
        pick(release, "a", "b");
        click(release, R.id.releasediary_btn_release);
        assertEquals("发布成功，请等待审核", toast());

        JsonObject d = server.store().first("diary", "content", "打完第三天，皮肤水润。");
        assertEquals("b4", Store.str(d, "bookId"));
        assertEquals("0", Store.str(d, "status"));
        assertEquals("dr3", Store.str(d, "ruleId"));
        assertEquals("2", Store.str(d, "symptomRecord1"));
        assertEquals("[\"l1\"]", d.get("labels").toString());
        // The photo field joins paths with '|' after a leading separator, so two pictures split
        // into 3 parts with an empty first part.
        assertEquals(3, Store.str(d, "photo").split("\\|").length);
    }

    @Test
    public void editARejectedDiaryEntryOfMine() throws Exception {
        // Logged in as the book's owner, the book shows all 3 entries, including the rejected one
        // with its re-edit link.
        DiaryBookDetailsActivity book = openBook(login(), "韩式双眼皮");
        // the owner sees every entry, the rejected one marked, and can add
        waitFor(() -> shows(book, "未通过/重新编辑"));
        assertTrue(shows(book, "创建于2024-05-03 09:30:00 · 共 3 篇日记"));
        assertEquals(View.VISIBLE, book.findViewById(R.id.diarylist_ll_add).getVisibility());
        click(book, "未通过/重新编辑");
        ReleaseDiaryActivity release = next(ReleaseDiaryActivity.class);
        waitFor(() -> shows(release, "术后半个月，眼皮还有些肿。"));
        assertTrue(shows(release, "术后第15天") && shows(release, "#双眼皮") && shows(release, "韩式双眼皮"));
        type(release, R.id.release_et_content, "术后半个月，肿已经消了。");
        // the two old pictures come back from the stand-in through Glide, the "+" cell after them
        GridView pictures = release.findViewById(R.id.releasediary_gv_pic);
        // Two old pictures plus the add cell make three grid children, and the add cell sits at
        // index 2.
        waitFor(() -> pictures.getChildCount() == 3);
        pictures.performItemClick(pictures.getChildAt(2), 2, 2);
        dialog().findViewById(R.id.pop_sel_tv_album).performClick();
        pick(release, "c");
        // a photo from the camera joins the pictures already there
        pictures.performItemClick(pictures.getChildAt(3), 3, 3);
        dialog().findViewById(R.id.pop_sel_tv_camera).performClick();
        pick(release, "d");
        click(release, R.id.releasediary_btn_release);
        assertEquals("发布成功，请等待审核", toast());
        JsonObject d = server.store().find("diary", "cdy1");
        assertEquals("术后半个月，肿已经消了。", Store.str(d, "content"));
        assertEquals("0", Store.str(d, "status"));
        // the symptoms go back under the names they came from
        assertEquals("1", Store.str(d, "symptomRecord1"));
        assertEquals("0", Store.str(d, "symptomRecord3"));
        String[] photos = Store.str(d, "photo").split("\\|");
        // Two old pictures, `c` and `d` make four paths; with the leading '|' the split gives 5
        // parts, so `photos[1]` is the first old picture.
        assertEquals(5, photos.length);
        // the stand-in serves what it stored: the first old picture is its 8x8 placeholder again
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + photos[1]).build()).execute()) {
            assertEquals(8, ImageIO.read(r.body().byteStream()).getWidth());
        }
    }

    @Test
    public void aDiaryPictureThatCannotBeFetchedIsReported() throws Exception {
        // The photo field gets a leading '|' and two paths, the second of which the server cannot
        // serve.
        server.store().find("diary", "cdy1").addProperty("photo", "|/img/diary/9.png|/img/diary/gone.png");
        DiaryBookDetailsActivity book = openBook(login(), "韩式双眼皮");
        waitFor(() -> shows(book, "未通过/重新编辑"));
        click(book, "未通过/重新编辑");
        ReleaseDiaryActivity release = next(ReleaseDiaryActivity.class);
        // The picture that cannot be fetched raises the failure toast and is left out of the grid.
        waitFor(() -> "图片下载失败".equals(toast()));
        GridView pictures = release.findViewById(R.id.releasediary_gv_pic);
        // The one picture that loaded plus the add cell make two children.
        waitFor(() -> pictures.getChildCount() == 2);
    }

    @Test
    public void publishAPostWithTagsAndPictures() throws Exception {
        MainActivity main = login();
        click(main, R.id.main_tv_find);
        click(main, R.id.fragment_find_tv_publish);
        popup().getContentView().findViewById(R.id.release_tv_tz).performClick();
        PostActivity post = next(PostActivity.class);
        // Release checks its input in order: content first, then tags, each with its own toast.
        click(post, R.id.post_btn_release);
        assertEquals("请输入帖子内容", toast());
        type(post, R.id.post_et_content, "换季敏感肌怎么护理？");
        click(post, R.id.post_btn_release);
        assertEquals("请选择添加的标签", toast());
        click(post, R.id.post_rl_tag);
        AddTagActivity tags = next(AddTagActivity.class);
        // the labels the posts use most come first; the search finds the others
        waitFor(() -> shows(tags, "#变美日常"));
        // `settle()` lets the search results load; they appear as a popup of matching labels from
        // which `#嫩肤` is picked.
        type(tags, R.id.addtag_et_search, "嫩");
        settle();
        clickRow(popup().getContentView(), "#嫩肤");
        clickTag(tags, R.id.addtag_fl_hottag, 0);
        click(tags, R.id.addtag_tv_sure);
        finishInto(post, tags);
        // The tags read in the order they were chosen, searched tag first and hot tag second; they
        // are stored as `l3` then `l4`.
        assertTrue(shows(post, "#嫩肤 #变美日常"));
        GridView pictures = post.findViewById(R.id.post_gv_pic);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        dialog().findViewById(R.id.pop_sel_tv_album).performClick();
        pick(post, "d", "e");
        // a second batch joins the first, and a deleted picture is not posted
        pictures.performItemClick(null, 2, 2);
        dialog().findViewById(R.id.pop_sel_tv_album).performClick();
        pick(post, "f");
        // `getView(0, …)` builds a fresh row for position 0 (picture `d`), and clicking its delete
        // button takes `d` out of the adapter's data.
        pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.iv_del).performClick();
        click(post, R.id.post_btn_release);
        assertEquals("发布成功，请等待审核", toast());
        JsonObject n = server.store().first("note", "content", "换季敏感肌怎么护理？");
        assertEquals("u1", Store.str(n, "userId"));
        assertEquals("0", Store.str(n, "status"));
        assertEquals("[\"l3\",\"l4\"]", n.get("labels").toString());
        // Only `e` and `f` are uploaded, so `u1` ends with two picture rows, and their names carry
        // a `_pic` suffix.
        assertEquals(2, server.store().where("picture", "userId", "u1").size());
        String names = server.store().where("picture", "userId", "u1").toString();
        assertTrue(names.contains("e_pic") && names.contains("f_pic") && !names.contains("d_pic"));
    }

    // ---- helpers ----

    /** Opens the Find tab and the diary book whose row shows that project. */
    static DiaryBookDetailsActivity openBook(MainActivity main, String project) throws Exception {
        // The project text appears only once the Find feed has loaded, so the helper waits for it
        // before climbing to its row.
        click(main, R.id.main_tv_find);
        waitFor(() -> shows(main, project));
        clickNear(main, project, R.id.item_diaryslist_ll);
        return next(DiaryBookDetailsActivity.class);
    }

    /** Opens the Find tab's 热帖 feed and the post that shows content. */
    static PostsDetailActivity openPost(MainActivity main, String content) throws Exception {
        // `find_ll_rt` switches the Find tab to the hot-posts feed; the helper waits for the
        // post's text on the detail screen before it returns.
        click(main, R.id.main_tv_find);
        click(main, R.id.find_ll_rt);
        waitFor(() -> shows(main, content));
        clickNear(main, content, R.id.item_diaryslist_ll);
        PostsDetailActivity post = next(PostsDetailActivity.class);
        waitFor(() -> shows(post, content));
        return post;
    }

    /**
     * `settle()` after the click lets whatever the click started run before the caller asserts.
     */
    static void clickView(Dialog dialog, int id) throws Exception {
        dialog.findViewById(id).performClick();
        settle();
    }

    /** "1" when u1 has collected the item, as the server keeps it. */
    static String collected(BackendServer server, String id) {
        // Scans every collection row for the product and returns "1" at the first row whose
        // `userId` is `u1`; if there is no row, or none is by `u1`, the result is "0".
        for (JsonObject c : server.store().where("collection", "productId", id)) {
            if (Store.str(c, "userId").equals("u1")) {
                return "1";
            }
        }
        return "0";
    }

    /** Opens a diary book from the Find tab and the entry that shows content. */
    static DiaryDetailsActivity openEntry(MainActivity main, String project, String content) throws Exception {
        DiaryBookDetailsActivity book = openBook(main, project);
        waitFor(() -> shows(book, content));
        clickNear(book, content, R.id.item_diaryalllist_ll);
        DiaryDetailsActivity diary = next(DiaryDetailsActivity.class);
        waitFor(() -> shows(diary, content));
        return diary;
    }

    /** The text of the view of that id in the row that shows text. */
    static String textNear(Activity activity, String text, int id) {
        // Climbs from the view that shows the text to the nearest ancestor holding a view of that
        // id, then returns that view's text.
        View v = findText(activity.getWindow().getDecorView(), text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return text(v, id);
    }

    /** Clicks the view of that id inside the row (or block) that shows text. */
    static void clickNear(Activity activity, String text, int id) throws Exception {
        View v = findText(activity.getWindow().getDecorView(), text);
        // The assertion names the missing text, so a wrong label fails with a clear message
        // instead of failing inside the climb.
        assertTrue("no view shows " + text, v != null);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
        settle();
    }

    /** Taps tag i of a TagFlowLayout. */
    static void clickTag(Activity activity, int flowId, int i) throws Exception {
        ViewGroup flow = activity.findViewById(flowId);
        // The index counts children in layout order, which is the order the flow layout shows its
        // tags in.
        flow.getChildAt(i).performClick();
        settle();
    }

    /**
     * Sets the text directly, with no key events, so watchers see a single change.
     */
    static void typeIn(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }
}
