/*
 * Robolectric tests drive the app's message features end to end: private chats, the comment, like,
 * reward and notice tabs, the customer service dialog, push broadcasts that move the main screen's
 * badge, the post share board and the login and refusal paths. Each test seeds data first, either
 * with chat() on the shared EMClient singleton or with add() on the server's store. It then works
 * the screens through the base class helpers and checks the result on screen, in the store or from
 * another chat account. Chat history and the store both outlive a single test, so setup first
 * marks the user's old chats as read.
 */
package com.belvoro.xym;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.xym.activity.DiaryDetailsActivity;
import com.belvoro.xym.activity.GoodsDetailActivity;
import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.activity.MainActivity;
import com.belvoro.xym.activity.MyMessageActivity;
import com.belvoro.xym.activity.PostsDetailActivity;
import com.belvoro.xym.hx.ChatActivity;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowLink;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, customer service, push and share jobs. */
public class MessageTest extends AppTestBase {

    /**
     * The chat account of the logged-in user; the chat(...) calls below send to it and the service
     * check reads its conversation.
     */
    private static final String ME = "hx13800000000";
    private static final String OTHER = "hx13900000001";
    private static final String THIRD = "hx13700000002";

    @Before
    public void readOldChats() {
        // chats outlive a test in the chat stand-in: start with the user's chats read
        EMClient.getInstance().login(ME, "", null);
        EMClient.getInstance().chatManager().markAllConversationsAsRead();
        // Logging out again leaves each test to start with no chat user, so login() or an explicit
        // EMClient.login decides who is signed in.
        EMClient.getInstance().logout(true, null);
    }

    // ---- private letters ----

    @Test
    public void privateLettersListChatsAndOpenThem() throws Exception {
        // OTHER sends two messages and THIRD one, so OTHER's row should carry an unread count of
        // 2.
        chat(OTHER, ME, "你好");
        chat(OTHER, ME, "请问恢复期多久？");
        chat(THIRD, ME, "在吗");
        MyMessageActivity messages = openMessages(login(), "私信");
        // the rows name the people, not their chat accounts
        assertTrue(shows(messages, "安然") && shows(messages, "若溪"));
        assertFalse(shows(messages, OTHER));
        assertTrue(shows(messages, "请问恢复期多久？"));
        assertTrue(shows(messages, "2"));
        clickRow(messages, "安然");
        ChatActivity chat = next(ChatActivity.class);
        assertEquals("安然", text(chat, R.id.base_tv_title));
        assertTrue(shows(chat, "你好") && shows(chat, "请问恢复期多久？"));
        type(chat, R.id.chat_et_content, "一般一周左右");
        click(chat, "发送");
        assertTrue(shows(chat, "一般一周左右"));
        // Reopening the list after the reply shows it as the latest text, and the count of 2 is
        // gone because reading the chat cleared it.
        MyMessageActivity again = start(MyMessageActivity.class);
        assertTrue(shows(again, "一般一周左右"));
        assertFalse(shows(again, "2"));
        // the other side has the reply, unread
        EMClient.getInstance().login(OTHER, "", null);
        // The conversation is looked up by the peer, so from OTHER's side it is keyed by ME.
        EMConversation theirs = EMClient.getInstance().chatManager().getConversation(ME);
        assertEquals("一般一周左右", ((EMTextMessageBody) theirs.getLastMessage().getBody()).getMessage());
        assertTrue(theirs.getLastMessage().isUnread());
    }

    @Test
    public void aPrivateLetterFromAnUnknownAccountShowsTheAccount() throws Exception {
        // This account matches no known user: its row falls back to the raw account and a toast
        // reports the failed lookup.
        chat("hx10000000009", ME, "打扰了");
        MyMessageActivity messages = openMessages(login(), "私信");
        assertTrue(shows(messages, "hx10000000009"));
        assertEquals("用户不存在", toast());
    }

    @Test
    public void commentsLikesRewardsAndNoticesOpenWhatTheyName() throws Exception {
        // The note belongs to u1; the comment, like and second reward below point at its ID
        // through targetId or fkId.
        String post = add("note", "userId", "u1", "type", "0", "status", "1", "content", "术后护理心得", "photo", "|/img/note/9.png");
        add("comment", "userId", "u2", "type", "1", "targetId", post, "beUserId", "u1", "content", "写得很详细", "isRead", "0");
        add("zan", "userId", "u3", "type", "1", "targetId", post, "beUserId", "u1", "isRead", "0");
        // With isDiary "1" the reward points at diary dy1 and should open the diary screen; with
        // "0" it points at the note.
        add("reward", "userId", "u2", "isDiary", "1", "fkId", "dy1", "beUserId", "u1", "money", "8.8", "isRead", "0");
        add("reward", "userId", "u3", "isDiary", "0", "fkId", post, "beUserId", "u1", "money", "5", "isRead", "0");
        MyMessageActivity m = openMessages(login(), "评论");
        waitFor(() -> shows(m, "写得很详细"));
        // This comment text is not added here, so it must already be in the store for u1.
        assertTrue(shows(m, "恢复得真好！"));
        Intent opened = openRow(m, "写得很详细");
        assertEquals(PostsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(post, opened.getStringExtra("noteId"));

        click(m, "点赞");
        waitFor(() -> shows(m, "赞了您的帖子") && shows(m, "赞了您的日记"));

        click(m, "打赏");
        // Amounts are shown with two decimals: 8.8 becomes 8.80 and 5 becomes 5.00.
        waitFor(() -> shows(m, "打赏了您8.80元") && shows(m, "打赏了您5.00元"));
        opened = openRow(m, "打赏了您8.80元");
        assertEquals(DiaryDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("dy1", opened.getStringExtra("id"));

        click(m, "通知");
        waitFor(() -> shows(m, "您的订单已发货，请注意查收。"));
        assertTrue(shows(m, "欢迎加入，完善资料可领取新人积分。"));
        assertFalse(shows(m, "您的日记已通过审核。"));
    }

    // ---- customer service ----

    @Test
    public void customerServiceDialsCopiesAndChatsWithTheProductCard() throws Exception {
        login();
        GoodsDetailActivity goods = start(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("goodsId", "g1"));
        click(goods, R.id.goods_detail_ll_kefu);
        Dialog dialog = dialog();
        // The dialog shows both the service phone number and the text that 复制 copies.
        assertTrue(shown(dialog, "4008001234") && shown(dialog, "clinic_service"));
        clickIn(dialog, "拨打电话");
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        clickIn(dialog, "复制");
        ClipboardManager clipboard = (ClipboardManager) goods.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("clinic_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
        clickIn(dialog, "在线咨询");
        ChatActivity chat = next(ChatActivity.class);
        assertTrue(shows(chat, "在线客服"));
        type(chat, R.id.chat_et_content, "这款适合敏感肌吗？");
        click(chat, "发送");
        assertTrue(shows(chat, "这款适合敏感肌吗？"));
        ListView lv = chat.findViewById(R.id.chat_lv);
        // The product card is the second-to-last row, since the question just sent is the last.
        EaseChatRowLink card = (EaseChatRowLink) lv.getAdapter().getView(lv.getCount() - 2, null, lv);
        assertEquals("修护精华液", text(card, com.hyphenate.easeui.R.id.tv));
        // the service account receives the card and the question, unread
        EMClient.getInstance().login("kefu01", "", null);
        List<EMMessage> got = EMClient.getInstance().chatManager().getConversation(ME).getAllMessages();
        // As with the rows, the card is the second-to-last message in the service account's
        // conversation with ME.
        EMMessage sent = got.get(got.size() - 2);
        // The card carries the goods ID g1 and type 3 in its product_url attribute.
        assertTrue(sent.getStringAttribute("product_url", "").endsWith("allShare?id=g1&type=3"));
        assertTrue(sent.isUnread() && got.get(got.size() - 1).isUnread());
    }

    // ---- push ----

    @Test
    public void jpushNotificationMovesTheBadgeAndOpensTheNotices() throws Exception {
        MainActivity main = login();
        jpush("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        // A first broadcast makes the badge show the current unread total, which becomes the
        // baseline.
        waitFor(() -> badge(main) > 0);
        int before = badge(main);
        add("notice", "userId", "u1", "content", "您的退款已到账。");
        jpush("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        // One added notice raises the badge by exactly 1.
        waitFor(() -> badge(main) == before + 1);
        jpush("cn.jpush.android.intent.NOTIFICATION_OPENED");
        MyMessageActivity m = next(MyMessageActivity.class);
        waitFor(() -> shows(m, "您的退款已到账。"));
        // the three notices of u1 (its own two and the one for everyone) are read now
        jpush("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        // Opening the notices read all three of u1's notices, the new one among them, so before +
        // 1 - 3 gives before - 2.
        waitFor(() -> badge(main) == before - 2);
    }

    @Test
    public void xiaomiPushCountsNewChatMessagesOnTheBadge() throws Exception {
        MainActivity main = login();
        mipush("com.xiaomi.mipush.RECEIVE_MESSAGE");
        waitFor(() -> badge(main) > 0);
        int before = badge(main);
        chat(OTHER, ME, "在吗");
        chat(OTHER, ME, "想咨询一下双眼皮");
        // a notification arriving only hands on to the chat SDK
        mipush("com.xiaomi.mipush.MESSAGE_ARRIVED");
        assertEquals(before, badge(main));
        mipush("com.xiaomi.mipush.RECEIVE_MESSAGE");
        // The two chats sent above add 2 to the badge.
        waitFor(() -> badge(main) == before + 2);
    }

    @Test
    public void hmsTokenReachesTheChatAndAnEmptyOneIsOnlyLogged() throws Exception {
        hms("hms-token-1");
        assertEquals("hms-token-1", EMClient.getInstance().getHMSPushToken());
        // An empty token must leave the token already registered in place.
        hms("");
        assertEquals("hms-token-1", EMClient.getInstance().getHMSPushToken());
    }

    // ---- share ----

    @Test
    public void sharingAPostNeedsLoginAndReportsNoPlatformApp() throws Exception {
        Intent intent = intent(PostsDetailActivity.class).putExtra("noteId", "n1");
        PostsDetailActivity post = start(PostsDetailActivity.class, intent);
        // Before login the share button sends the user to the login screen instead of opening the
        // board.
        post.getIvRight().performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        login();
        post = start(PostsDetailActivity.class, intent);
        post.getIvRight().performClick();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("微信好友", shadowOf(board).getItems()[0].toString());
        assertEquals(4, shadowOf(board).getItems().length);
        // The first of the four items is WeChat friends; choosing it must end in the failure
        // toast.
        shadowOf(board).clickOnItem(0);
        settle();
        assertEquals("分享失败", toast());
    }

    // ---- rules and error paths ----

    @Test
    public void messageListsNeedLoginAndReadingMarksOnlyTheReadersMessages() throws Exception {
        // Without a login the message screen goes straight to the login screen.
        start(MyMessageActivity.class, intent(MyMessageActivity.class).putExtra("flag", 4));
        next(LoginActivity.class);
        // This comment is for u2, so u1's comment list must not show it and reading must not mark
        // it.
        add("comment", "userId", "u3", "type", "0", "targetId", "dy3", "beUserId", "u2", "content", "加油", "isRead", "0");
        MainActivity main = login();
        jpush("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        waitFor(() -> badge(main) > 0);
        int before = badge(main);
        MyMessageActivity m = openMessages(main, "评论");
        waitFor(() -> shows(m, "恢复得真好！"));
        assertFalse(shows(m, "加油"));
        jpush("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        // The badge should drop by the number of comments addressed to u1, so the test relies on
        // login() signing in u1.
        int mine = server.store().where("comment", "beUserId", "u1").size();
        waitFor(() -> badge(main) == before - mine);
        // u2's comment and u2's view of the notice for everyone stay unread
        assertEquals("0", Store.str(server.store().first("comment", "content", "加油"), "isRead"));
        // Opening the notices again as u1 must not add u1 to readBy a second time.
        start(MyMessageActivity.class, intent(MyMessageActivity.class).putExtra("flag", 4));
        assertEquals("[\"u1\"]", server.store().find("notice", "nt1").get("readBy").toString());
    }

    @Test
    public void customerServiceRefusals() throws Exception {
        start(ChatActivity.class, intent(ChatActivity.class).putExtra("userId", "kefu01"));
        next(LoginActivity.class);
        JsonObject kefu = server.store().list("kefu").get(0);
        // The first kefu record is changed in place: hidden first, then shown with every contact
        // field empty.
        kefu.addProperty("isShow", "0");
        MainActivity main = login();
        click(main, R.id.main_tv_my);
        clickRow(main, "我的客服");
        assertEquals("该功能维护中", toast());
        kefu.addProperty("isShow", "1");
        kefu.addProperty("phoneNumber", "");
        kefu.addProperty("weixinNumber", "");
        kefu.addProperty("huanxinId", "");
        clickRow(main, "我的客服");
        Dialog dialog = dialog();
        for (String action : new String[]{"拨打电话", "复制", "在线咨询"}) {
            // Clearing toasts before each action makes every loop pass check only that action's
            // toast.
            ShadowToast.reset();
            clickIn(dialog, action);
            assertEquals("暂无客服", toast());
        }
        // None of the three actions may start a screen, not even the dialer.
        assertNull(started());
    }

    // ---- helpers ----

    /** Adds a record made of field/value pairs to the server's store; returns its ID. */
    private String add(String collection, String... fields) {
        JsonObject o = new JsonObject();
        // Fields come as name/value pairs, so an odd count throws on fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        // The ID the store assigns is read back so records can point at each other.
        return Store.str(server.store().add(collection, o), "ID");
    }

    /** Sends a chat message from one account to another through the chat stand-in. */
    private static void chat(String from, String to, String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, to);
        // setFrom lets the test send as any account without logging in as it.
        message.setFrom(from);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /** The my tab, then one of its 我的消息 icons. */
    private static MyMessageActivity openMessages(MainActivity main, String icon) throws Exception {
        click(main, R.id.main_tv_my);
        clickRow(main, icon);
        return next(MyMessageActivity.class);
    }

    /** Clicks the target link of the message row that shows text; returns the screen it opens. */
    private static Intent openRow(Activity activity, String text) throws Exception {
        // The text must sit inside a list row: the loop climbs until the parent is the ListView,
        // so that row's own link is clicked.
        View view = findText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        view.findViewById(R.id.item_comment_ll_note).performClick();
        return started();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The next screen the app asked to start, or null. */
    private static Intent started() {
        // getNextStartedActivity removes the intent it returns, so each call sees a start only
        // once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int badge(MainActivity main) {
        TextView badge = main.findViewById(R.id.main_tv_badge);
        // A hidden badge counts as 0; a visible one must hold a plain integer or parseInt throws.
        return badge.getVisibility() == View.VISIBLE ? Integer.parseInt(badge.getText().toString()) : 0;
    }

    /** A JPush broadcast with a notification's extras. */
    private static void jpush(String action) throws Exception {
        // The extras give the broadcast a title and alert, as a real notification has.
        broadcast(new Intent(action).putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "消息").putExtra("cn.jpush.android.ALERT", "您有新消息"));
    }

    private static void mipush(String action) throws Exception {
        // An empty MiPushMessage is enough for the receivers tested here.
        broadcast(new Intent(action).putExtra("message", new MiPushMessage()));
    }

    private static void hms(String token) throws Exception {
        // The token goes in the device_token extra of a registration broadcast.
        broadcast(new Intent("com.huawei.android.push.intent.REGISTRATION").putExtra("device_token", token));
    }

    private static void broadcast(Intent intent) throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // settle() after sending lets the receivers run before the caller checks the result.
        settle();
    }

    private static boolean shown(Dialog dialog, String text) {
        // Searches the dialog's own window, which is separate from the activity's view tree.
        return findText(dialog.getWindow().getDecorView(), text) != null;
    }
}
