/*
 * Drives MessageFragment inside a Robolectric HostActivity against the scripted Backend. Each test
 * picks a start tab from 0 to 4 and checks that the tab loads its list from its own endpoint and
 * reacts to a row click. Answers are scripted with backend.answer before open, because the first
 * load can go out while the fragment is being built. The test then uses await or requestTo to wait
 * for the reply. Both helpers idle the main looper between polls, so reply callbacks posted there
 * get to run. The fans and likes tests also check that opening those tabs leaves the stored
 * last_newcomment_time value as it was.
 */
package com.ralvonex.zhengecun.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity;
import testhost.HostActivity;
import com.ralvonex.zhengecun.ui.message.villagemessage.villagedetailmsg.VillageDetailMsgFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;

/** The message tab as the tab bar adds it: village messages and one village's, new fans and following back, system notices, new comments and likes. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /**
     * Recreated for each test. Its server records every incoming request, and answer maps a path
     * to the body returned for it.
     */
    private Backend backend;
    private MessageFragment tab;

    @Before
    public void setUp() throws Exception {
        // Started before any screen is built and stopped in tearDown, so no test sees another
        // test's answers or leftover requests.
        backend = new Backend().start();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Polls at most 300 times with a 10 ms sleep each, about 3 s in all. Each round idles the main
     * looper so posted UI work runs. The final assert fails the test if the condition is still
     * false. For example, a list that fills on the fifth round ends the loop after about 50 ms.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Each take waits 10 ms. Requests to other paths are consumed and dropped, so a later call for
     * such a path will not find them. An empty poll idles the looper, letting queued UI work send
     * its request. After 300 misses, about 3 s, it throws.
     */
    private RecordedRequest requestTo(String path) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            RecordedRequest r = backend.server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (r == null) shadowOf(Looper.getMainLooper()).idle();
            else if (r.getRequestUrl().encodedPath().equals(path)) return r;
        }
        throw new AssertionError("no request to " + path);
    }

    private HostActivity main;

    /**
     * first selects the tab that opens. commitNow makes the fragment's view and its first child
     * page exist by the time open returns.
     */
    private void open(int first) {
        main = Robolectric.buildActivity(HostActivity.class).setup().get();
        tab = MessageFragment.newInstance(first);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    /**
     * The page currently shown is whatever sits in tab's child android.R.id.content. Switching
     * tabs or clicking a village replaces it, so call this again after every change.
     */
    private Fragment shown() {
        return tab.getChildFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Some pages hold their list directly at R.id.recyclerView and others inside a RefreshLayout
     * at R.id.refreshlayout. This returns whichever of the two the page has.
     */
    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView) != null ? fragment.getView().findViewById(R.id.recyclerView)
                : ((com.chen.baseui.refresh.RefreshLayout) fragment.getView().findViewById(R.id.refreshlayout)).getRecyclerView();
    }

    /**
     * Forces an exact 1080×1920 measure and layout so the RecyclerView attaches its rows as
     * children. Without this, getChildAt(0) can return null even when the adapter has items.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void villageMessagesOpenOneVillagesMessages() throws Exception {
        // msg_windows is answered ahead of time although it is requested only after a village row
        // is clicked.
        backend.answer("/v1/customer/message/village_msgs", "{\"code\":200,\"data\":{\"data\":[{\"village_id\":\"5\",\"village_name\":\"郑各村\",\"content\":\"周五开会\"}]}}");
        backend.answer("/v1/customer/message/msg_windows", "{\"code\":200,\"data\":{\"data\":[{\"content\":\"周五开会\",\"created_at\":\"2026-12-01\"}],\"total\":1}}");
        open(0);
        RecyclerView villages = list(shown());
        await(() -> villages.getAdapter().getItemCount() == 1);
        layout(villages);
        assertEquals("郑各村", ((TextView) villages.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The click replaces the shown page with VillageDetailMsgFragment. Idling runs that
        // fragment transaction.
        villages.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        VillageDetailMsgFragment village = (VillageDetailMsgFragment) shown();
        // The detail request carries the clicked row's village_id, 5, as a query parameter.
        assertEquals("5", requestTo("/v1/customer/message/msg_windows").getRequestUrl().queryParameter("village_id"));
        await(() -> village.adapter.getItemCount() == 1);
        assertEquals("郑各村", village.tvTitle.getText().toString());
    }

    @Test
    public void aNewFanIsFollowedBack() throws Exception {
        backend.answer("/v1/customer/relation/fans_list", "{\"code\":200,\"data\":{\"data\":[{\"customer_id\":\"42\",\"nickname\":\"老李\",\"return_fans\":false}]}}");
        backend.answer("/v1/customer/relation/subscribe", "{\"code\":200,\"data\":{}}");
        // Seeds a marker value so the assert after loading can show that the fans tab does not
        // overwrite it.
        App.putString("last_newcomment_time", "comments read");
        open(1);
        RecyclerView fans = list(shown());
        await(() -> fans.getAdapter().getItemCount() == 1);
        assertEquals("comments read", App.getString("last_newcomment_time", ""));
        layout(fans);
        TextView follow = fans.getChildAt(0).findViewById(R.id.tv_follow);
        assertEquals("回关", follow.getText().toString());
        // The click sends subscribe with the row's customer_id as object_id and action=1.
        follow.performClick();
        String sent = requestTo("/v1/customer/relation/subscribe").getBody().readUtf8();
        assertTrue(sent, sent.contains("object_id=42") && sent.contains("action=1"));
        // Looks the row up again on every poll, because the reply may rebind it.
        await(() -> "已关注".equals(((TextView) fans.getChildAt(0).findViewById(R.id.tv_follow)).getText().toString()));
    }

    @Test
    public void systemNoticesShowTheEmptyTextOrTheFailure() throws Exception {
        backend.answer("/v1/customer/message/sys_msgs", "{\"code\":200,\"data\":{\"data\":[]}}");
        open(2);
        // Consumes the load made on opening. autoRefresh then loads again, and the empty-list text
        // must become visible after an answer with no rows.
        requestTo("/v1/customer/message/sys_msgs");
        Fragment notices = shown();
        ((com.chen.baseui.refresh.RefreshLayout) notices.getView().findViewById(R.id.refreshlayout)).autoRefresh();
        await(() -> textShown(notices, "暂无系统消息"));

        // From here on the notices endpoint answers with code 500. Selecting tab 0 and then tab 2
        // shows the notices page again so it reloads, and that page is fetched anew because the
        // switch may have replaced it.
        backend.answer("/v1/customer/message/sys_msgs", "{\"code\":500,\"message\":\"服务器繁忙\"}");
        ((TabLayout) tab.getView().findViewById(R.id.message_tabs)).getTabAt(0).select();
        ((TabLayout) tab.getView().findViewById(R.id.message_tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment failed = shown();
        await(() -> textShown(failed, "服务器繁忙"));
    }

    @Test
    public void aNewCommentOpensTheCommentedVideo() throws Exception {
        backend.answer("/v1/customer/message/comment_msgs", "{\"code\":200,\"data\":{\"data\":[{\"share_id\":\"v1\",\"isuse_customer_id\":\"7\",\"isuse_name\":\"老王\",\"content\":\"拍得好\"}]}}");
        backend.answer("/v1/customer/message/check_status", "{\"code\":200,\"data\":{\"is_ok\":\"Y\"}}");
        open(3);
        // The first comment load sends last_read_time=0 in its query.
        assertEquals("0", requestTo("/v1/customer/message/comment_msgs").getRequestUrl().queryParameter("last_read_time"));
        RecyclerView comments = list(shown());
        await(() -> comments.getAdapter().getItemCount() == 1);
        layout(comments);
        assertEquals("拍得好", ((TextView) comments.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The row click first posts check_status with the row's share_id and type 1. Only after
        // is_ok Y does it start CommonVideoPlayerActivity, carrying the same share_id as an extra.
        comments.getChildAt(0).performClick();
        assertEquals("id=v1&type=1", requestTo("/v1/customer/message/check_status").getBody().readUtf8());
        // peek waits without consuming the intent, so getNextStartedActivity can then take it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonVideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v1", video.getStringExtra("share_id"));
    }

    @Test
    public void aLikedWorkSinceDeletedIsNotOpened() throws Exception {
        // This like item's type 2 is passed on as the type in check_status, as the body check
        // shows.
        backend.answer("/v1/customer/message/like_msgs_list", "{\"code\":200,\"data\":{\"data\":[{\"object_id\":\"s9\",\"type\":2,\"like_customer_id\":\"7\",\"nickname\":\"老王\"}]}}");
        backend.answer("/v1/customer/message/check_status", "{\"code\":200,\"data\":{\"is_ok\":\"N\"}}");
        App.putString("last_newcomment_time", "comments read");
        open(4);
        RecyclerView likes = list(shown());
        await(() -> likes.getAdapter().getItemCount() == 1);
        assertEquals("comments read", App.getString("last_newcomment_time", ""));
        layout(likes);
        likes.getChildAt(0).performClick();
        assertEquals("id=s9&type=2", requestTo("/v1/customer/message/check_status").getBody().readUtf8());
        // With is_ok N only the toast appears, and assertNull confirms that no activity start was
        // queued.
        await(() -> "该作品已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case. Only
     * the first match's visibility counts, so a hidden first match gives false, and no match at
     * all also gives false.
     */
    private static boolean textShown(Fragment fragment, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        fragment.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).getVisibility() == View.VISIBLE;
    }
}
