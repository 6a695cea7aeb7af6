/*
 * Exercises the village chat screens, each against a Backend with canned answers: conversation
 * list, address book, chat with a WebSocket, group info, member adding, search and the village
 * circle. Fragments are hosted in a bare FragmentActivity through show. Screens further along are
 * built from the intent the current host started, through next, and tests reassign host when the
 * next start comes from a deeper screen. requestTo and await poll the server and the main looper
 * in 10 ms steps for at most 300 rounds. setUp stores customer u1 and village 9, which the screens
 * put into their requests.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Shared success answer for endpoints where only the request sent is checked.
     */
    private static final String OK = "{\"code\":200,\"data\":{\"is_ok\":\"Y\"}}";

    private Backend backend;
    private FragmentActivity host;

    /**
     * Matches the exact encoded path, so query strings are ignored. Requests for other paths are
     * dropped from the queue, so calls must follow the order the screens send in. The looper is
     * idled only in rounds where nothing arrived.
     */
    public static RecordedRequest requestTo(Backend backend, String path) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            RecordedRequest r = backend.server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (r == null) shadowOf(Looper.getMainLooper()).idle();
            else if (r.getRequestUrl().encodedPath().equals(path)) return r;
        }
        throw new AssertionError("no request to " + path);
    }

    /**
     * Fails the test after 300 × 10 ms = 3 s if the condition still does not hold.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens a fragment the way CunGeActivity does: added into its content frame. */
    private <T extends Fragment> T show(T fragment) {
        // Replaces host with a fresh activity each time it is called.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout frame = new FrameLayout(host);
        // The container needs this id because the transaction below adds the fragment by it.
        frame.setId(R.id.fl_content);
        host.setContentView(frame);
        // commitNow runs the transaction at once, so the fragment's views exist and its first load
        // has started when this returns.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitNow();
        return fragment;
    }

    /**
     * Checks the class of the last started intent and builds that activity, removing the intent
     * from host's queue.
     */
    private <T extends android.app.Activity> T next(Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first search for a TextView with exactly this text; isShown also requires every
     * ancestor to be visible.
     */
    public static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView) return view.isShown() && text.equals(((TextView) view).getText().toString());
        if (!(view instanceof android.view.ViewGroup)) return false;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Callers first await a non-null holder at that position, since unbound rows give null here.
     */
    private static TextView text(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        // The circle test expects this id in its blog list request.
        App.putString("customer_id", "u1");
        UserManager.getInstance().setVillageId("9");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void conversationsAreListedDeletedAndOpened() throws Exception {
        backend.answer("/v1/customer/talk/list", "{\"code\":200,\"data\":{\"list\":["
                + "{\"id\":\"t1\",\"receiver_id\":\"u2\",\"talk_type\":1,\"name\":\"李四\",\"msg_text\":\"明天见\",\"unread_num\":3},"
                + "{\"id\":\"t2\",\"receiver_id\":\"g1\",\"talk_type\":2,\"member_count\":5,\"name\":\"村委群\",\"nickname\":\"王五\",\"msg_text\":\"开会\"}]}}");
        backend.answer("/v1/customer/talk/delete", OK);
        backend.answer("/v1/customer/talk/unread_clear", OK);
        ConversationListFragment conversations = show(new ConversationListFragment());
        RecyclerView list = conversations.refreshLayout.getRecyclerView();
        // the list loads on its first refresh and again half a second after the screen shows
        requestTo(backend, "/v1/customer/talk/list");
        // Advances the main looper's clock past that delay so the second load is sent.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        requestTo(backend, "/v1/customer/talk/list");
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // the second load's answer lands too before a row is deleted
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("李四", text(list, 0, R.id.tv_conversation_name).getText().toString());
        // The unread count of 3 is shown as text on the single-chat row.
        assertEquals("3", text(list, 0, R.id.tv_unread_few).getText().toString());
        // A group row shows the sender's nickname and the message joined by a colon.
        assertEquals("王五:开会", text(list, 1, R.id.tv_conversation_msg).getText().toString());

        // The view clicked in row 0 sends a delete for that row's id, t1, and the list then drops
        // to one row.
        text(list, 0, 2131297118).performClick();
        assertEquals("t1", requestTo(backend, "/v1/customer/talk/delete").getRequestUrl().queryParameter("id"));
        await(() -> list.getAdapter().getItemCount() == 1);

        // After the delete, the group conversation sits at position 0. Opening it passes
        // receiver_id g1 and member_count 5 as num, and clears that conversation's unread count.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals("g1", chat.getStringExtra("receiver_id"));
        assertEquals(5, chat.getIntExtra("num", 0));
        assertEquals("t2", requestTo(backend, "/v1/customer/talk/unread_clear").getRequestUrl().queryParameter("id"));
    }

    @Test
    public void aFailedConversationListSaysSo() throws Exception {
        backend.answer("/v1/customer/talk/list", "{\"code\":500,\"message\":\"服务器忙\"}");
        ConversationListFragment conversations = show(new ConversationListFragment());
        // Waits until the request is sent before looking for the failure text in the list.
        await(() -> backend.server.getRequestCount() > 0);
        await(() -> shows(conversations.refreshLayout, "加载失败"));
    }

    @Test
    public void addressBookGroupsOpenTheirMembersByPinyin() throws Exception {
        // One general and one organize group; the wait below expects each recycler to hold one of
        // them.
        backend.answer("/v1/customer/village_customer/chat_group_list", "{\"code\":200,\"data\":{"
                + "\"general\":[{\"group_id\":\"g1\",\"group_name\":\"一组\"}],\"organize\":[{\"group_id\":\"o1\",\"group_name\":\"村委\"}]}}");
        backend.answer("/v1/customer/village_customer/get_group_member", "{\"code\":200,\"data\":{\"list\":["
                + "{\"customer_id\":\"c1\",\"fullname\":\"张三\"},{\"customer_id\":\"c2\",\"fullname\":\"李四\"},{\"customer_id\":\"c3\",\"fullname\":\"Andy\"}]}}");
        AddressBookFragment book = show(new AddressBookFragment());
        await(() -> book.groupRecycler.getAdapter().getItemCount() == 1 && book.addressRecycler.getAdapter().getItemCount() == 1);
        // The group list is asked for with the village id stored in setUp.
        assertEquals("9", requestTo(backend, "/v1/customer/village_customer/chat_group_list").getRequestUrl().queryParameter("village_id"));
        await(() -> book.groupRecycler.findViewHolderForAdapterPosition(0) != null);
        book.groupRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();

        AddressBookListActivity members = next(AddressBookListActivity.class);
        await(() -> members.adapter.getItemCount() == 3);
        assertEquals("g1", requestTo(backend, "/v1/customer/village_customer/get_group_member").getRequestUrl().queryParameter("id"));
        // The title is the group name followed by its member count.
        assertEquals("一组(3)", members.binding.title.getText().toString());
        // Members are ordered by the first letter of their pinyin: Andy under A, 李四 under L and 张三
        // under Z, so 'Z' starts at position 2.
        assertEquals("Andy", members.adapter.getItem(0).fullname);
        assertEquals("李四", members.adapter.getItem(1).fullname);
        assertEquals("张三", members.adapter.getItem(2).fullname);
        assertEquals(2, members.adapter.getPositionByChar('Z'));
    }

    @Test
    public void aChatShowsItsHistoryAndSendsWhatIsTypedToTheChatServer() throws Exception {
        // One received "say" row from u2; received messages are item type 1 and the user's own are
        // type 0.
        backend.answer("/v1/customer/talk_records/list", "{\"code\":200,\"data\":{\"record_id\":\"7\",\"rows\":["
                + "{\"type\":\"say\",\"user_id\":\"u2\",\"talk_type\":1,\"msg_type\":1,\"content\":\"明天见\",\"nickname\":\"李四\",\"fullname\":\"李四\"}]}}");
        BlockingQueue<String> sent = new LinkedBlockingQueue<>();
        // Holds the server side of the socket once it opens, so the test can push a message to the
        // chat.
        WebSocket[] server = new WebSocket[1];
        backend.webSocket("/im", new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                server[0] = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                sent.add(text);
            }
        });
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatListActivity.launchWithNum(host, "u2", 1, 0, "t1", "李四");
        ChatListActivity chat = next(ChatListActivity.class);
        assertEquals("李四", chat.binding.tvTitle.getText().toString());
        await(() -> chat.chatAdapter.getItemCount() == 1);
        assertEquals(1, chat.chatAdapter.getItem(0).getItemType());
        RecordedRequest history = requestTo(backend, "/v1/customer/talk_records/list");
        assertEquals("u2", history.getRequestUrl().queryParameter("receiver_id"));

        // An empty send must not reach the socket: only one message arrives, the list grows by one
        // and the final poll finds nothing more.
        chat.binding.etContent.setText("");
        chat.binding.etContent.onEditorAction(EditorInfo.IME_ACTION_SEND);
        chat.binding.etContent.setText("好的");
        chat.binding.etContent.onEditorAction(EditorInfo.IME_ACTION_SEND);
        JSONObject message = new JSONObject(sent.poll(5, TimeUnit.SECONDS));
        assertEquals("好的", message.getString("content"));
        assertEquals("u2", message.getString("receiver_id"));
        assertEquals(2, chat.chatAdapter.getItemCount());
        assertEquals(0, chat.chatAdapter.getItem(1).getItemType());
        // The input is cleared after a send.
        assertEquals("", chat.binding.etContent.getText().toString());
        assertNull(sent.poll(100, TimeUnit.MILLISECONDS));

        // A pushed message is appended to the list as a third item.
        server[0].send("{\"type\":\"say\",\"user_id\":\"u2\",\"talk_type\":1,\"msg_type\":1,\"content\":\"收到\"}");
        await(() -> chat.chatAdapter.getItemCount() == 3);
        assertEquals("收到", chat.chatAdapter.getItem(2).content);
    }

    @Test
    public void aStrangerIsFollowedBlacklistedAndOnlyOneMessageGoesBeforeTheyFollowBack() throws Exception {
        backend.answer("/v1/customer/talk_records/list", "{\"code\":200,\"data\":{\"rows\":[]}}");
        backend.answer("/v1/customer/relation/user_relation", "{\"code\":200,\"data\":{\"is_fan\":false,\"is_be_fan\":false}}");
        backend.answer("/v1/customer/relation/subscribe", OK);
        backend.answer("/v1/customer/blacklist/add", OK);
        // can_send false is the answer that blocks a second message to someone who is not a mutual
        // follower.
        backend.answer("/v1/customer/talk/check_sended", "{\"code\":200,\"data\":{\"can_send\":false}}");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatListActivity.launchWithTalk(host, "u3", 3, "t3", "赵六");
        ChatListActivity chat = next(ChatListActivity.class);
        // The relation lookup is expected to carry the talk id t3 as object_id.
        assertEquals("t3", requestTo(backend, "/v1/customer/relation/user_relation").getRequestUrl().queryParameter("object_id"));
        await(() -> chat.notMutualFollow); // the relation is in (the layout says 关注 TA before it)
        assertEquals("关注 TA", chat.binding.tvFollow.getText().toString());

        chat.binding.etContent.setText("你好");
        chat.binding.etContent.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Sending first asks check_sended with the receiver as a form body, and the refusal is
        // shown as a toast.
        assertEquals("receiver_id=u3", requestTo(backend, "/v1/customer/talk/check_sended").getBody().readUtf8());
        await(() -> "互相关注之前，只能发送一条消息!".equals(ShadowToast.getTextOfLatestToast()));

        chat.binding.tvFollow.performClick();
        String follow = requestTo(backend, "/v1/customer/relation/subscribe").getBody().readUtf8();
        // Following a person sends type=0, where following a village sends type=1.
        assertEquals("object_id=u3&type=0&action=1", follow);
        await(() -> "取消关注".equals(chat.binding.tvFollow.getText().toString()));

        chat.binding.tvBlacklist.performClick();
        // Blacklisting posts black_object_id, and the button then switches to its remove label.
        assertEquals("black_object_id=u3", requestTo(backend, "/v1/customer/blacklist/add").getBody().readUtf8());
        await(() -> "移出黑名单".equals(chat.binding.tvBlacklist.getText().toString()));
    }

    @Test
    public void theGroupOwnerSetsTheNoticeAndAddsMembers() throws Exception {
        // One admin, no sub_admin and one ordinary member; the ordinary list is expected to show 3
        // items, with the add entry at position 1.
        backend.answer("/v1/customer/chat_group/detail", "{\"code\":200,\"data\":{\"id\":\"g1\",\"group_name\":\"一组\",\"leader\":2,"
                + "\"admin\":[{\"user_id\":\"a\",\"customer\":{\"fullname\":\"村长\"}}],\"sub_admin\":[],"
                + "\"ordinary\":[{\"user_id\":\"b\",\"customer\":{\"fullname\":\"张三\"}}]}}");
        backend.answer("/v1/customer/chat_group/setting", OK);
        backend.answer("/v1/customer/village_customer/search_group_member", "{\"code\":200,\"data\":{\"list\":["
                + "{\"customer_id\":\"b\",\"fullname\":\"张三\",\"is_check\":1},{\"customer_id\":\"c\",\"fullname\":\"李四\"}]}}");
        backend.answer("/v1/customer/chat_group/add_customer", OK);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatGroupInfoActivity.start(host, "g1");
        ChatGroupInfoActivity info = next(ChatGroupInfoActivity.class);
        await(() -> "一组".equals(info.binding.groupName.getText().toString()));
        // With no notice in the answer, the placeholder text is shown.
        assertEquals("本群暂无群公告", info.binding.noticeText.getText().toString());
        assertEquals(3, info.ordinaryAdapter.getItemCount());
        assertEquals("添加", info.ordinaryAdapter.getItem(1).customer.fullname);

        // The notice editor is started from info, so host must point there for next to find its
        // intent.
        host = info;
        info.binding.noticeItem.performClick();
        ChatGroupSetActivity notice = next(ChatGroupSetActivity.class);
        // An empty notice is refused with a toast and sends nothing.
        notice.binding.submit.performClick();
        assertEquals("群公告内容不能为空", ShadowToast.getTextOfLatestToast());
        notice.binding.noticeInput.setText("周五开会");
        notice.binding.submit.performClick();
        // The setting request carries group_id and the notice as profile in its query.
        RecordedRequest setting = requestTo(backend, "/v1/customer/chat_group/setting");
        assertEquals("g1", setting.getRequestUrl().queryParameter("group_id"));
        assertEquals("周五开会", setting.getRequestUrl().queryParameter("profile"));
        // The editor finishes itself after a successful save.
        await(notice::isFinishing);

        await(() -> info.binding.ordinaryRecycler.findViewHolderForAdapterPosition(1) != null);
        info.binding.ordinaryRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        GroupAddDelActivity add = next(GroupAddDelActivity.class);
        assertEquals("g1", requestTo(backend, "/v1/customer/village_customer/search_group_member").getRequestUrl().queryParameter("group_id"));
        await(() -> add.adapter.getItemCount() == 2 && add.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        add.binding.tvConfirm.performClick();
        assertEquals("请选择成员", ShadowToast.getTextOfLatestToast());
        // Row 0 is already a member (is_check 1) and row 1 is not. Only c is expected in the form
        // body, as customer_ids[0] with its brackets URL-encoded.
        add.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        add.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        add.binding.tvConfirm.performClick();
        assertEquals("id=g1&customer_ids%5B0%5D=c", requestTo(backend, "/v1/customer/chat_group/add_customer").getBody().readUtf8());
        await(add::isFinishing);
    }

    @Test
    public void searchingFindsVillagersByName() throws Exception {
        backend.answer("/v1/customer/village_customer/search_group_member", "{\"code\":200,\"data\":{\"list\":["
                + "{\"customer_id\":\"c\",\"fullname\":\"李四\"}]}}");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CunSearchActivity.start(host, 2);
        CunSearchActivity search = next(CunSearchActivity.class);
        search.binding.etSearch.setText("李");
        // The search action sends the typed text as customer_name.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("李", requestTo(backend, "/v1/customer/village_customer/search_group_member").getRequestUrl().queryParameter("customer_name"));
        RecyclerView list = search.binding.refreshLayout.getRecyclerView();
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("李四", text(list, 0, R.id.tv_group_name).getText().toString());
        host = search;
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a result starts a screen for that villager's customer_id.
        assertEquals("c", shadowOf(search).getNextStartedActivity().getStringExtra("customer_id"));
    }

    @Test
    public void theChatHubOpensTheVillageCircleWhoseDynamicIsLikedAndOpened() throws Exception {
        backend.answer("/v1/customer/talk/list", "{\"code\":200,\"data\":{\"list\":[]}}");
        backend.answer("/v2/customer/blog/list", "{\"code\":200,\"data\":{\"data\":[{\"id\":\"s1\",\"type\":2,\"title\":\"今天插秧\","
                + "\"likes_count\":2,\"comments_count\":1,\"customer\":{\"customer_id\":\"u2\",\"nickname\":\"张三\"},"
                + "\"content\":{\"images\":[\"https://img.example/a.png\",\"https://img.example/b.png\"]}}]}}");
        backend.answer("/v2/customer/blog/zan", OK);
        // The circle's like requests are tested with a signed-in user.
        UserManager.getInstance().setLogin(true);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the in-village tab opens the chat hub
        CunGeActivity.start(host, true);
        CunGeActivity hub = Robolectric.buildActivity(CunGeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Takes the hub's conversation request first so the circle's requests can be matched after
        // it.
        requestTo(backend, "/v1/customer/talk/list");
        hub.circleButton.performClick();
        // The controller is kept so the activity can be destroyed at the end.
        ActivityController<VillageCircleActivity> opened = Robolectric.buildActivity(VillageCircleActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        VillageCircleActivity circle = opened.get();
        RecordedRequest page = requestTo(backend, "/v2/customer/blog/list");
        assertEquals("u1", page.getRequestUrl().queryParameter("customer_id"));
        // The first page of the blog list is requested for user u1.
        assertEquals("1", page.getRequestUrl().queryParameter("page"));
        RecyclerView list = circle.binding.recyclerView;
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("张三", text(list, 0, R.id.dynamic_name).getText().toString());
        // The comment count of 1 is shown as a prompt to see all comments.
        assertEquals("查看全部 1 条评论", text(list, 0, R.id.dynamic_comment_count).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dynamic_like).performClick();
        // A like sends action=1 and the count shows 3 right away, one more than likes_count 2.
        assertEquals("show_id=s1&action=1", requestTo(backend, "/v2/customer/blog/zan").getBody().readUtf8());
        assertEquals("3", text(list, 0, R.id.dynamic_like_status).getText().toString());
        // a refused unlike puts the like back
        backend.answer("/v2/customer/blog/zan", "{\"code\":500,\"message\":\"操作太频繁\"}");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dynamic_like).performClick();
        assertEquals("show_id=s1&action=0", requestTo(backend, "/v2/customer/blog/zan").getBody().readUtf8());
        await(() -> "操作太频繁".equals(ShadowToast.getTextOfLatestToast()));
        // Still 3 after the refused unlike, so the count is restored when the server refuses.
        assertEquals("3", text(list, 0, R.id.dynamic_like_status).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent dynamic = shadowOf(circle).getNextStartedActivity();
        // Tapping the row opens the dynamic with its id passed as showId.
        assertEquals("s1", dynamic.getStringExtra("showId"));
        shadowOf(Looper.getMainLooper()).idle();
        // the circle leaves the EventBus, so a later test's published dynamic does not reach it
        opened.destroy();
    }
}
