/*
 * Drives community jobs end to end through the app's screens against the test backend from
 * AppTestBase, then checks both what the screens show and what the backend's store now holds. Each
 * test logs in (or stays anonymous), opens a screen through CommunityTest's helpers or by
 * clicking, and follows each screen the app starts with next(). Backend records are sometimes
 * added or edited directly in server.store() before or during a flow to set up a case. The tall
 * screen qualifier lets long lists lay out rows that a normal screen height would leave unlaid.
 */
package com.belvoro.xym;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.belvoro.xym.activity.CollectionActivity;
import com.belvoro.xym.activity.CompleteCommentActivity;
import com.belvoro.xym.activity.DiaryBookDetailsActivity;
import com.belvoro.xym.activity.DiaryDetailsActivity;
import com.belvoro.xym.activity.HomePageActivity;
import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.activity.MainActivity;
import com.belvoro.xym.activity.MyDiaryActivity;
import com.belvoro.xym.activity.MyPostActivity;
import com.belvoro.xym.activity.PersonListActivity;
import com.belvoro.xym.activity.PostsDetailActivity;
import com.belvoro.xym.activity.ProjectsDetailActivity;
import com.belvoro.xym.activity.RewardActivity;
import com.belvoro.xym.activity.SettingPayPswActivity;
import com.belvoro.xym.activity.SingleCommentActivity;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Store;
import backend.Views;

import static com.belvoro.xym.CommunityTest.clickNear;
import static com.belvoro.xym.CommunityTest.clickView;
import static com.belvoro.xym.CommunityTest.collected;
import static com.belvoro.xym.CommunityTest.openBook;
import static com.belvoro.xym.CommunityTest.openEntry;
import static com.belvoro.xym.CommunityTest.openPost;
import static com.belvoro.xym.CommunityTest.textNear;
import static com.belvoro.xym.CommunityTest.typeIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Community jobs: comments, likes, follows, homepages, my lists, collections and rewards, then the
 * rules they rest on. Helpers are CommunityTest's.
 */
@Config(qualifiers = "w360dp-h4000dp")
public class CommunityActionsTest extends AppTestBase {

    @Test
    public void commentOnADiaryAndReplyInTheCommentLists() throws Exception {
        DiaryDetailsActivity diary = openEntry(login(), "韩式双眼皮", "术后一个月，双眼皮很自然，妆都不用化了。");
        // An empty comment is refused on the client: the toast asks for content, and the count
        // checked below shows nothing was sent.
        click(diary, R.id.dairydetails_tv_send);
        assertEquals("请输入内容", toast());
        type(diary, R.id.dairydetails_et_pinglun, "谢谢大家的关心");
        click(diary, R.id.dairydetails_tv_send);
        assertTrue(shows(diary, "谢谢大家的关心"));
        // Two comments on dy2: the one already in the store (the anonymous test finds exactly one)
        // plus the one just sent.
        assertEquals(2, server.store().where("comment", "targetId", "dy2").size());

        // The comment block opens the full comment list; both the new comment and the stored one
        // must load before replying.
        click(diary, R.id.dairydetails_ll_pinglun);
        CompleteCommentActivity all = next(CompleteCommentActivity.class);
        waitFor(() -> shows(all, "谢谢大家的关心") && shows(all, "恢复得真好！"));
        assertTrue(shows(all, "小美 回复 若溪 : 谢谢，恢复得挺快的。"));
        // Clicking a comment's text makes it the reply target, so each reply is listed as the
        // logged-in user answering that comment's author.
        for (String reply : new String[]{"多冷敷", "少看手机"}) {
            click(all, "恢复得真好！");
            type(all, R.id.complete_comment_et_comment, reply);
            click(all, R.id.complete_comment_tv_send);
            waitFor(() -> shows(all, "小美 回复 若溪 : " + reply));
        }
        // a comment with more than two replies opens its whole thread
        clickNear(all, "恢复得真好！", R.id.item_tiezi_pinglun_tv_huifu_more);
        // The thread screen is reached only through the "more replies" link, which this comment
        // has once it holds the stored reply and the two just added.
        SingleCommentActivity thread = next(SingleCommentActivity.class);
        waitFor(() -> shows(thread, "小美 回复 若溪 : 少看手机"));
        click(thread, R.id.single_comment_tv_pinglun);
        type(thread, R.id.single_comment_et_comment, "会的");
        click(thread, R.id.single_comment_tv_send);
        waitFor(() -> shows(thread, "小美 回复 若溪 : 会的"));
        // Four replies on cm1: one stored beforehand, two from the list screen and one from the
        // thread screen.
        assertEquals(4, server.store().where("commentReply", "commentId", "cm1").size());
    }

    @Test
    public void likeAndUnlikeADiaryAPostAndAComment() throws Exception {
        MainActivity main = login();
        click(main, R.id.main_tv_find);
        waitFor(() -> shows(main, "第二次光子，毛孔细了，肤色也均匀了。"));
        // The like count on this diary's row goes from 0 to 1, and exactly one zan record points
        // at dy4.
        clickNear(main, "第二次光子，毛孔细了，肤色也均匀了。", R.id.item_diaryslist_tv_thumbs_up_num);
        assertEquals("点赞成功", toast());
        assertEquals("1", textNear(main, "第二次光子，毛孔细了，肤色也均匀了。", R.id.item_diaryslist_tv_thumbs_up_num));
        assertEquals(1, server.store().where("zan", "targetId", "dy4").size());

        // Switches the find tab to its post list.
        click(main, R.id.find_ll_rt);
        waitFor(() -> shows(main, "分享我的夏季护肤心得：防晒一定要做足。"));
        clickNear(main, "分享我的夏季护肤心得：防晒一定要做足。", R.id.item_diaryslist_ll);
        PostsDetailActivity post = next(PostsDetailActivity.class);
        waitFor(() -> shows(post, "防晒霜推荐哪款？"));
        // the user liked this post already
        click(post, R.id.posts_detail_ll_dianzan2);
        assertEquals("取消点赞成功", toast());
        assertEquals("0", text(post, R.id.posts_detail_tv_dianzan2));
        // Unliking n1 removes the only zan it had, so none remain.
        assertEquals(0, server.store().where("zan", "targetId", "n1").size());
        clickNear(post, "防晒霜推荐哪款？", R.id.item_tiezi_pinglun_ll_zan);
        assertEquals("点赞成功", toast());
        assertEquals("1", textNear(post, "防晒霜推荐哪款？", R.id.item_tiezi_pinglun_tv_zan));
        // A like on a comment is stored apart from likes on posts and diaries, as a commentZan
        // keyed by the comment.
        assertEquals(1, server.store().where("commentZan", "commentId", "ccm1").size());
    }

    @Test
    public void followAndUnfollowButNeverMyself() throws Exception {
        MainActivity main = login();
        click(main, R.id.main_tv_find);
        click(main, R.id.find_ll_rt);
        waitFor(() -> shows(main, "第一次做光子嫩肤，有什么要注意的吗？"));
        clickNear(main, "第一次做光子嫩肤，有什么要注意的吗？", R.id.item_diaryslist_img_attention);
        assertEquals("关注成功", toast());
        // Views.relation answers "1" for u1 following u3 and "0" after the unfollow, as these
        // assertions read it.
        assertEquals("1", Views.relation(server.store(), server.store().find("user", "u1"), "u3"));
        clickNear(main, "第一次做光子嫩肤，有什么要注意的吗？", R.id.item_diaryslist_cimg_head);
        HomePageActivity home = next(HomePageActivity.class);
        waitFor(() -> shows(home, "若溪"));
        click(home, R.id.homepage_iv_attention);
        assertEquals("取消关注成功", toast());
        assertEquals("0", Views.relation(server.store(), server.store().find("user", "u1"), "u3"));

        // A fresh MainActivity keeps the login, so the user's own book opens and its head leads to
        // the user's own homepage.
        DiaryBookDetailsActivity book = openBook(start(MainActivity.class), "韩式双眼皮");
        waitFor(() -> shows(book, "小美"));
        click(book, R.id.dairylist_iv_head);
        HomePageActivity me = next(HomePageActivity.class);
        waitFor(() -> shows(me, "小美"));
        click(me, R.id.homepage_iv_attention);
        assertEquals("您不能关注自己", toast());
        // The self-follow added nothing: u1 still has only the one follow that existed before the
        // test.
        assertEquals(1, server.store().where("follow", "userId", "u1").size());
    }

    @Test
    public void whoIFollowAndMyFans() throws Exception {
        // An extra follow of d1 so the following list holds two people.
        JsonObject f = new JsonObject();
        f.addProperty("userId", "u1");
        f.addProperty("beFollowId", "d1");
        server.store().add("follow", f);
        MainActivity main = login();
        click(main, R.id.main_tv_my);
        clickRow(main, "关注");
        PersonListActivity people = next(PersonListActivity.class);
        waitFor(() -> shows(people, "安然") && shows(people, "李医生"));
        clickNear(people, "安然", R.id.item_person_iv_attent);
        // Unfollowing from the list asks for confirmation first, and the row disappears once the
        // backend agrees.
        clickIn(dialog(), "确定");
        assertEquals("取消关注成功", toast());
        assertFalse(shows(people, "安然"));
        click(people, "粉丝");
        waitFor(() -> shows(people, "若溪"));
        // The counts line reads 0 fans before the follow and must refresh to 1 after it.
        assertTrue(shows(people, "关注：1  粉丝：0"));
        clickNear(people, "若溪", R.id.item_person_iv_attent);
        assertEquals("关注成功", toast());
        waitFor(() -> shows(people, "关注：1  粉丝：1"));
        assertEquals("1", Views.relation(server.store(), server.store().find("user", "u1"), "u3"));
    }

    @Test
    public void aUsersHomepageWithItsFourTabs() throws Exception {
        // No login: another user's homepage and its tabs can be viewed anonymously.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_tv_find);
        click(main, R.id.find_ll_rt);
        waitFor(() -> shows(main, "分享我的夏季护肤心得：防晒一定要做足。"));
        clickNear(main, "分享我的夏季护肤心得：防晒一定要做足。", R.id.item_diaryslist_cimg_head);
        HomePageActivity home = next(HomePageActivity.class);
        waitFor(() -> shows(home, "安然"));
        // This author follows no one and has one fan.
        assertEquals("0", text(home, R.id.personal_info_tv_attention));
        assertEquals("1", text(home, R.id.personal_info_tv_fans));
        click(home, "日记");
        waitFor(() -> shows(home, "隆鼻第三天，鼻梁挺了，还有一点点肿。"));
        assertTrue(shows(home, "全切双眼皮第十天，基本消肿。"));
        click(home, "帖子");
        waitFor(() -> shows(home, "分享我的夏季护肤心得：防晒一定要做足。"));
        // A post still waiting for review is left out of the author's public post tab.
        assertFalse(shows(home, "等待审核的一条帖子。"));
        click(home, "相册");
        // dy3's picture and n1's two
        waitFor(() -> ((GridView) home.findViewById(R.id.album_gv)).getAdapter().getCount() == 3);
    }

    /** Adds u1's posts, each a {content, status} pair. */
    private void addMyPosts(String[][] posts) {
        // Each note is stored with type "0"; status "0" shows as under review, "2" as rejected and
        // deletable, and "1" as a normal post, going by what the tests below see.
        for (String[] n : posts) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", "u1");
            o.addProperty("type", "0");
            o.addProperty("content", n[0]);
            o.addProperty("status", n[1]);
            server.store().add("note", o);
        }
    }

    @Test
    public void myDiariesAndMyPostsAndDeletingARejectedPost() throws Exception {
        addMyPosts(new String[][]{{"待审核的帖子", "0"}, {"被驳回的帖子", "2"}});
        MainActivity main = login();
        click(main, R.id.main_tv_my);
        clickRow(main, "帖子");
        MyPostActivity posts = next(MyPostActivity.class);
        waitFor(() -> shows(posts, "待审核的帖子") && shows(posts, "被驳回的帖子"));
        assertTrue(shows(posts, "审核中"));
        // A rejected post's status text doubles as its delete button, confirmed through a dialog.
        click(posts, "已驳回/删除");
        clickIn(dialog(), "确定");
        assertEquals("删除成功", toast());
        assertFalse(shows(posts, "被驳回的帖子"));
        // One note left for u1: of the two added, the pending one stays.
        assertEquals(1, server.store().where("note", "userId", "u1").size());

        // The "my" tab is still under MyPostActivity, so its rows can be clicked again.
        clickRow(main, "日记");
        MyDiaryActivity diaries = next(MyDiaryActivity.class);
        // the pending book too
        waitFor(() -> shows(diaries, "韩式双眼皮") && shows(diaries, "水光针"));
        // a tap on a diary's text opens its book; back returns to the list
        tap(diaries, "术后一个月，双眼皮很自然，妆都不用化了。");
        // The book header counts three diaries and names the creation time, which proves the book,
        // not just the entry, was loaded.
        DiaryBookDetailsActivity book = next(DiaryBookDetailsActivity.class);
        waitFor(() -> shows(book, "创建于2024-05-03 09:30:00 · 共 3 篇日记"));
        click(book, R.id.base_iv_back);
        assertTrue(book.isFinishing());
    }

    @Test
    public void aPostOpenedFromMyPostsUpdatesItsOwnRowOnly() throws Exception {
        addMyPosts(new String[][]{{"我的帖子", "1"}});
        // An early creation date keeps this post from heading the find tab's list, so its row
        // there is a different post.
        server.store().first("note", "content", "我的帖子").addProperty("createDate", "2024-01-01 08:00:00");
        MainActivity main = login();
        // the find tab's post list has another user's post first
        click(main, R.id.main_tv_find);
        click(main, R.id.find_ll_rt);
        waitFor(() -> shows(main, "第一次做光子嫩肤，有什么要注意的吗？"));
        click(main, R.id.main_tv_my);
        clickRow(main, "帖子");
        MyPostActivity posts = next(MyPostActivity.class);
        waitFor(() -> shows(posts, "我的帖子"));
        clickNear(posts, "我的帖子", R.id.item_diaryslist_ll);
        PostsDetailActivity post = next(PostsDetailActivity.class);
        waitFor(() -> shows(post, "我的帖子"));
        click(post, R.id.posts_detail_ll_dianzan2);
        assertEquals("点赞成功", toast());
        click(post, R.id.base_iv_back);
        // Back on the list, only the opened post's row shows the new like; the find list's first
        // row, checked next, stays at 0.
        assertEquals("1", textNear(posts, "我的帖子", R.id.item_diaryslist_tv_thumbs_up_num));
        click(main, R.id.main_tv_find);
        assertEquals("0", textNear(main, "第一次做光子嫩肤，有什么要注意的吗？", R.id.item_diaryslist_tv_thumbs_up_num));
    }

    @Test
    public void deletingTwoRejectedPostsInQuickSuccessionRemovesBoth() throws Exception {
        addMyPosts(new String[][]{{"驳回一", "2"}, {"驳回二", "2"}, {"待审核的帖子", "0"}});
        MainActivity main = login();
        click(main, R.id.main_tv_my);
        clickRow(main, "帖子");
        MyPostActivity posts = next(MyPostActivity.class);
        waitFor(() -> shows(posts, "驳回一") && shows(posts, "驳回二") && shows(posts, "待审核的帖子"));
        // Rows are fetched by text, since the list may order them differently from how they were
        // added.
        View upper = row(posts, "驳回一"), lower = row(posts, "驳回二");
        // Swaps so that upper is the row nearer the top of the screen, whatever order the two were
        // found in.
        if (lower.getTop() < upper.getTop()) {
            View t = upper;
            upper = lower;
            lower = t;
        }
        // the upper one is confirmed first; its answer is in before the lower one is confirmed
        upper.findViewById(R.id.item_diaryslist_tv_status).performClick();
        findText(dialog().getWindow().getDecorView(), "确定").performClick();
        // Waits only for the delete request to finish; nothing here runs the main looper, so the
        // app has not yet handled its answer when the lower row is confirmed.
        while (OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
            Thread.sleep(10);
        }
        lower.findViewById(R.id.item_diaryslist_tv_status).performClick();
        clickIn(dialog(), "确定");
        // Both rejected rows must be gone after the second confirmation settles, and the pending
        // row must stay.
        assertFalse(shows(posts, "驳回一") || shows(posts, "驳回二"));
        assertTrue(shows(posts, "待审核的帖子"));
    }

    @Test
    public void collectAndUncollectADiaryAPostAndAProject() throws Exception {
        DiaryDetailsActivity diary = openEntry(login(), "光子嫩肤", "第二次光子，毛孔细了，肤色也均匀了。");
        click(diary, R.id.dairydetails_iv_shoucang2);
        assertEquals("收藏成功", toast());
        // collected() reads the collect state of dy4 from the server: "1" after collecting, "0"
        // after un-collecting.
        assertEquals("1", collected(server, "dy4"));
        click(diary, R.id.dairydetails_iv_shoucang2);
        assertEquals("取消收藏成功", toast());
        assertEquals("0", collected(server, "dy4"));

        PostsDetailActivity post = openPost(start(MainActivity.class), "第一次做光子嫩肤，有什么要注意的吗？");
        // collected already
        click(post, R.id.posts_detail_iv_shoucang2);
        assertEquals("取消收藏成功", toast());
        assertEquals("0", collected(server, "n2"));

        // a project page shows the new state after collecting, so the next tap un-collects
        ProjectsDetailActivity project = start(ProjectsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectsDetailActivity.class).putExtra("projectId", "p3"));
        // The project is named by the "projectId" extra; p3 starts uncollected, so the first tap
        // collects.
        click(project, R.id.projects_detail_iv_collect);
        assertEquals("收藏成功", toast());
        assertEquals("1", collected(server, "p3"));
        click(project, R.id.projects_detail_iv_collect);
        assertEquals("取消收藏成功", toast());
        assertEquals("0", collected(server, "p3"));
        // so does following the author of its diary
        click(project, R.id.projects_detail_iv_follow);
        assertEquals("关注成功", toast());
        click(project, R.id.projects_detail_iv_follow);
        assertEquals("取消关注成功", toast());
        assertEquals("0", Views.relation(server.store(), server.store().find("user", "u1"), "u3"));
    }

    @Test
    public void myCollectionsInFourTabs() throws Exception {
        // Each pair is {type, productId}: type "1" entries appear on the projects tab and type "0"
        // on the goods tab.
        for (String[] c : new String[][]{{"1", "p2"}, {"1", "p3"}, {"0", "g2"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", "u1");
            o.addProperty("type", c[0]);
            o.addProperty("productId", c[1]);
            server.store().add("collection", o);
        }
        MainActivity main = login();
        click(main, R.id.main_tv_my);
        clickRow(main, "收藏");
        CollectionActivity collections = next(CollectionActivity.class);
        waitFor(() -> shows(collections, "玻尿酸隆鼻") && shows(collections, "光子嫩肤"));
        // Cancelling from the projects tab removes the row and clears p3's collect state on the
        // server.
        clickNear(collections, "光子嫩肤", R.id.item_collection_project_tv_cancel);
        waitFor(() -> !shows(collections, "光子嫩肤"));
        assertEquals("0", collected(server, "p3"));
        click(collections, "商品");
        waitFor(() -> shows(collections, "医用冷敷贴"));
        click(collections, "日记");
        // The diary and post tabs list collections that existed before the test, and cancel works
        // on them the same way.
        waitFor(() -> shows(collections, "隆鼻第三天，鼻梁挺了，还有一点点肿。"));
        clickNear(collections, "隆鼻第三天，鼻梁挺了，还有一点点肿。", R.id.item_collection_diary_tv_cancel);
        waitFor(() -> !shows(collections, "隆鼻第三天，鼻梁挺了，还有一点点肿。"));
        assertEquals("0", collected(server, "dy3"));
        click(collections, "帖子");
        waitFor(() -> shows(collections, "第一次做光子嫩肤，有什么要注意的吗？") && shows(collections, "双眼皮术后一周内冷敷、少低头、忌辛辣。"));
        clickNear(collections, "双眼皮术后一周内冷敷、少低头、忌辛辣。", R.id.item_collection_diary_tv_cancel);
        waitFor(() -> !shows(collections, "双眼皮术后一周内冷敷、少低头、忌辛辣。"));
        assertEquals("0", collected(server, "n3"));
    }

    @Test
    public void rewardAnAuthorFromTheBalanceWithThePayPassword() throws Exception {
        PostsDetailActivity post = openPost(login(), "第一次做光子嫩肤，有什么要注意的吗？");
        click(post, R.id.posts_detail_tv_dashang);
        Dialog reward = dialog();
        // The reward dialog shows the balance, 268.50, before any amount is typed.
        assertTrue(findText(reward.getWindow().getDecorView(), "余额支付 (可用余额:¥ 268.50)") != null);
        clickView(reward, R.id.dialog_tiezi_dashang_tv_dashang);
        // Pressing reward with no amount is refused before any payment choice.
        assertEquals("请输入打赏金额", toast());
        typeIn(reward, R.id.dialog_tiezi_dashang_et_money, "6.5");
        clickView(reward, R.id.dialog_tiezi_dashang_ll_yue);
        // no pay password yet: the screen to set one opens
        clickView(reward, R.id.dialog_tiezi_dashang_tv_dashang);
        // With no pay password the app opens the screen to set one; the password is then written
        // straight into the store so the same dialog can go on.
        next(SettingPayPswActivity.class);
        server.store().find("user", "u1").addProperty("payPassword", "135790");
        clickView(reward, R.id.dialog_tiezi_dashang_tv_dashang);
        Dialog pay = dialog();
        // the password dialog names the reward, not the balance
        assertEquals(" ¥ 6.50", text(pay.getWindow().getDecorView(), R.id.dialog_pay_tv_price));
        typeIn(pay, R.id.dialog_pet_pwd, "135790");
        clickView(pay, R.id.dialog_pay_tv_sure);
        // A correct password pays from the balance, and the post's reward count shows one
        // rewarder.
        assertEquals("打赏成功", toast());
        waitFor(() -> shows(post, "打赏1人"));

        JsonObject me = server.store().find("user", "u1");
        // 268.50 − 6.50 leaves 262.00.
        assertEquals("262.00", Store.str(me, "balance"));
        // The newest balance log of u1 records the reward as −6.50 with type "1".
        JsonObject log = server.store().where("balanceLog", "userId", "u1").get(server.store().where("balanceLog", "userId", "u1").size() - 1);
        assertEquals("-6.50", Store.str(log, "money"));
        assertEquals("1", Store.str(log, "type"));
        // The reward record names the post's author, u3, as the one rewarded.
        JsonObject r = server.store().first("reward", "fkId", "n2");
        assertEquals("u3", Store.str(r, "beUserId"));
        assertEquals("6.50", Store.str(r, "money"));
    }

    @Test
    public void whoRewardedAPost() throws Exception {
        PostsDetailActivity post = openPost(login(), "分享我的夏季护肤心得：防晒一定要做足。");
        click(post, R.id.posts_detail_ll_dashang);
        RewardActivity rewards = next(RewardActivity.class);
        // The post already has two rewards, 5.00 and 2.00, each listed with its giver.
        waitFor(() -> shows(rewards, "打赏了您5.00元") && shows(rewards, "打赏了您2.00元"));
        clickNear(rewards, "若溪", R.id.reward_iv_attention);
        assertEquals("关注成功", toast());
        assertEquals("1", Views.relation(server.store(), server.store().find("user", "u1"), "u3"));
        // The list's follow button refuses the user's own row, as the homepage does.
        clickNear(rewards, "小美", R.id.reward_iv_attention);
        assertEquals("您不能关注自己", toast());
    }

    @Test
    public void rewardRefusesAWrongPasswordAndTooLittleBalanceAndAnUnpaidAlipayRewardCountsNothing() throws Exception {
        PostsDetailActivity post = openPost(login(), "第一次做光子嫩肤，有什么要注意的吗？");
        JsonObject me = server.store().find("user", "u1");
        me.addProperty("payPassword", "135790");
        click(post, R.id.posts_detail_tv_dashang);
        Dialog reward = dialog();
        typeIn(reward, R.id.dialog_tiezi_dashang_et_money, "200");
        clickView(reward, R.id.dialog_tiezi_dashang_ll_yue);
        clickView(reward, R.id.dialog_tiezi_dashang_tv_dashang);
        // 200 is outside the allowed 0.01–100 range and is refused on the client.
        assertEquals("打赏金额范围为0.01-100元", toast());
        typeIn(reward, R.id.dialog_tiezi_dashang_et_money, "5");
        clickView(reward, R.id.dialog_tiezi_dashang_tv_dashang);
        Dialog pay = dialog();
        // A wrong password fails at the server, and the balance stays 268.50.
        typeIn(pay, R.id.dialog_pet_pwd, "000000");
        clickView(pay, R.id.dialog_pay_tv_sure);
        assertEquals("支付密码错误", toast());
        assertEquals("268.50", Store.str(me, "balance"));

        // Lowering the balance to 3.00 makes a reward of 5 too much for balance payment.
        me.addProperty("balance", "3.00");
        click(post, R.id.posts_detail_tv_dashang);
        reward = dialog();
        typeIn(reward, R.id.dialog_tiezi_dashang_et_money, "5");
        clickView(reward, R.id.dialog_tiezi_dashang_ll_yue);
        clickView(reward, R.id.dialog_tiezi_dashang_tv_dashang);
        assertEquals("余额不足，请选择其他支付方式", toast());

        // Alipay answers unpaid: the order stays open and nobody is rewarded
        clickView(reward, R.id.dialog_tiezi_dashang_ll_zhifubao);
        clickView(reward, R.id.dialog_tiezi_dashang_tv_dashang);
        // The Alipay result comes back after the request, so the test waits for the failure toast
        // instead of reading it at once.
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals(0, server.store().where("reward", "fkId", "n2").size());
        // The third order recorded for n2 stays at status "0", and no reward row was created.
        assertEquals("0", Store.str(server.store().where("rewardOrder", "fkId", "n2").get(2), "status"));
    }

    @Test
    public void anonymousActionsAskForLogin() throws Exception {
        // No login: liking the post goes to the server, and the app opens LoginActivity after its
        // answer.
        PostsDetailActivity post = openPost(start(MainActivity.class), "分享我的夏季护肤心得：防晒一定要做足。");
        // the post relies on the server's answer
        click(post, R.id.posts_detail_ll_dianzan2);
        next(LoginActivity.class);
        assertEquals("请先登录", toast());
        // the diary asks before sending
        DiaryDetailsActivity diary = openEntry(start(MainActivity.class), "韩式双眼皮", "术后一个月，双眼皮很自然，妆都不用化了。");
        type(diary, R.id.dairydetails_et_pinglun, "好看");
        click(diary, R.id.dairydetails_tv_send);
        next(LoginActivity.class);
        // The counts are unchanged: one comment on dy2 and one like on n1, as before the test.
        assertEquals(1, server.store().where("comment", "targetId", "dy2").size());
        assertEquals(1, server.store().where("zan", "targetId", "n1").size());
    }
}
