/*
 * Walks the village event screens under Robolectric: notices, news, activities with sign-up and
 * cancelling, votes, upcoming activities and request records. Each test runs against a local mock
 * backend that answers with canned JSON, with village id 9 set on the user singleton. Each page is
 * opened through its own static start helper from a bare activity, and the captured intent is
 * replayed into a real activity build. Clicks on laid-out list rows then follow the next started
 * intents into the detail activities. Helpers poll the main looper until asynchronous answers
 * land, and pull recorded requests by path so query strings and form bodies can be checked
 * exactly.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.HomeTownActiveFragment;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activechild.ActiveChildFragment;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activedetail.ActiveDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.signupactive.SignUpActiveActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement.announcementchild.AnnouncementChildFragment;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.news.newschild.NewsChildFragment;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.news.newsdetail.NewsDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.vote.VillageVoteFragment;
import com.ralvonex.zhengecun.ui.invillage.villager.upcoming.UpComingActivity;
import com.ralvonex.zhengecun.ui.invillage.villagerecord.VillageRequestRecordActivity;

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
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class VillageEventsTest {

    /**
     * One notice with id 5. The same answer serves both the notice list and the news list, since
     * both lists call the notice_list endpoint.
     */
    private static final String NOTICES = "{\"code\":200,\"data\":{\"data\":[{\"notice_id\":5,\"title\":\"停水通知\",\"created_at\":\"2024-05-01\",\"is_viewed\":0}]}}";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        // Village id 9 is what the list queries asserted below carry as village_id.
        UserManager.getInstance().setVillageId("9");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Polls up to 300 rounds of a 10 ms sleep plus a main looper idle, about three seconds. The
     * sleep gives the backend's network threads time to deliver, and the idle runs the callbacks
     * they post. If the condition still fails, a plain assertion failure is raised.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Takes requests in arrival order and drops any whose path, query included, does not start
     * with the given prefix. Dropped requests are lost, so calls must follow the order in which
     * the screens send requests. Each wait is capped at two seconds.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        for (RecordedRequest r; (r = backend.server.takeRequest(2, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().startsWith(path)) return r;
        }
        throw new AssertionError("no request to " + path);
    }

    /**
     * Idles first so that pending fragment transactions commit. It then searches the activity's
     * fragments and one level of their children and returns the first match. Fragments nested
     * deeper are not found.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return type.cast(child);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Measures and lays out the list at an exact 720 by 1200 so view holders exist for the visible
     * positions. A position outside that area has no holder, and the lookup would then dereference
     * null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Scans the decor's children from the last, so the most recently attached popup view is the
     * one returned.
     */
    private static View popup(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof BasePopupView) return decor.getChildAt(i);
        }
        throw new AssertionError("no popup");
    }

    /**
     * Each call consumes one started intent from the activity, so repeated calls see the intents
     * in launch order.
     */
    private static Intent started(Activity from, Class<?> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The events page, as the in-village tab opens it. */
    private static VillageEventActivity openEvents() {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        VillageEventActivity.start(tab);
        Intent intent = shadowOf(tab).getNextStartedActivity();
        VillageEventActivity events = Robolectric.buildActivity(VillageEventActivity.class, intent).setup().get();
        assertEquals(3, events.adapter.getItemCount());
        return events;
    }

    @Test
    public void eventsPageOpensTheNoticesAndNewsWithTheirPieces() throws Exception {
        // The detail content holds two pieces, a paragraph and an image, so the detail lists
        // expect two items.
        backend.answer("/v1/customer/notice/notice_list", NOTICES)
                .answer("/v1/customer/notice/notice_detail", "{\"code\":200,\"data\":{\"title\":\"村里通了公交\",\"fullname\":\"王主任\","
                        + "\"created_at\":\"1717200000\",\"content\":[{\"value\":[{\"type\":\"p\",\"src\":\"每天六班\"},{\"type\":\"img\",\"src\":\"https://img.example/bus.jpg\"}]}]}}");
        VillageEventActivity events = openEvents();

        row(events.recyclerView, 0).performClick();
        AnnouncementChildFragment notices = find(events, AnnouncementChildFragment.class);
        waitFor(() -> notices.adapter.getItemCount() == 1);
        // The notice list is queried for village 9, type 1, role 1 and is_viewed=-1.
        assertTrue(request("/v1/customer/notice/notice_list").getPath().contains("village_id=9&type=1&role=1&is_viewed=-1"));
        View notice = row(notices.rvAnnouncement.getRecyclerView(), 0);
        assertEquals("停水通知", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        notice.performClick();
        CommonDetailActivity page = Robolectric.buildActivity(CommonDetailActivity.class, started(events, CommonDetailActivity.class)).setup().get();
        assertEquals("notice_id=5", request("/v1/customer/notice/notice_detail").getRequestUrl().encodedQuery());
        RecyclerView pieces = page.findViewById(R.id.rv_content);
        waitFor(() -> pieces.getAdapter() != null && pieces.getAdapter().getItemCount() == 2);
        assertEquals("村里通了公交", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Pops the notices fragment so the entry list is showing again before the news row is
        // clicked.
        events.getSupportFragmentManager().popBackStackImmediate();

        row(events.recyclerView, 1).performClick();
        NewsChildFragment newsList = find(events, NewsChildFragment.class);
        waitFor(() -> newsList.adapter.getItemCount() == 1);
        // News uses the same endpoint with type=2, so the one NOTICES answer fills this list too.
        assertTrue(request("/v1/customer/notice/notice_list").getPath().contains("village_id=9&type=2"));
        row(newsList.rvVillageNews.getRecyclerView(), 0).performClick();
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, started(events, NewsDetailActivity.class)).setup().get();
        waitFor(() -> "村里通了公交".equals(news.tvTitle.getText().toString()));
        assertEquals("notice_id=5", request("/v1/customer/notice/notice_detail").getRequestUrl().encodedQuery());
        // The publisher name from the detail answer is shown behind a fixed label.
        assertEquals("发布者: 王主任", news.tvAuther.getText().toString());
        assertEquals(2, news.adapter.getItemCount());
    }

    @Test
    public void anActivityRowOpensItsPageWhereItIsSignedUpForOnlyWithItsIntroductionAndCancelledWithAReason() throws Exception {
        backend.answer("/v1/customer/activity/village_activity_list", "{\"code\":200,\"data\":{\"data\":[{\"activity_id\":3,\"title\":\"端午包粽子\"}]}}")
                .answer("/v1/customer/vote/index", "{\"code\":200,\"data\":{\"data\":[{\"title\":\"选村长\",\"url\":\"https://vote.example/1\"}]}}");
        VillageEventActivity events = openEvents();
        // Row 2 opens a pager with three pages; the vote and activity fragments are found as
        // children of it.
        row(events.recyclerView, 2).performClick();
        HomeTownActiveFragment active = find(events, HomeTownActiveFragment.class);
        assertEquals(3, active.viewPager.getAdapter().getCount());
        VillageVoteFragment votes = find(events, VillageVoteFragment.class);
        waitFor(() -> votes.adapter.getItemCount() == 1);
        row((RecyclerView) votes.getView().findViewById(R.id.rv_vote), 0).performClick();
        // A vote row opens the web view page with the vote's url as an extra.
        assertEquals("https://vote.example/1", started(events, com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.vote.RoteWebViewActivity.class).getStringExtra("url"));
        ActiveChildFragment activities = find(events, ActiveChildFragment.class);
        waitFor(() -> activities.adapter.getItemCount() == 1);

        // End times far in the future keep the activity shown as in progress. The first sign_up
        // answer fails with code 500, and its message is expected as a toast.
        backend.answer("/v1/customer/activity/activity_detail", "{\"code\":200,\"data\":{\"activity_id\":3,\"title\":\"端午包粽子\","
                + "\"fullname\":\"村委\",\"address\":\"村礼堂\",\"start_time\":\"2024-06-10 09:00:00\",\"end_time\":\"2099-06-10 12:00:00\","
                + "\"sign_begin_time\":\"2024-06-01 00:00:00\",\"sign_end_time\":\"2099-06-09 00:00:00\",\"status\":1,\"is_apply\":1,"
                + "\"sign_up\":0,\"content_type\":1,\"content\":[{\"value\":[{\"type\":\"p\",\"src\":\"欢迎参加\"}]}]}}")
                .answer("/v1/customer/activity/sign_up", "{\"code\":500,\"message\":\"报名人数已满\"}");
        row(activities.rvActive.getRecyclerView(), 0).performClick();
        ActiveDetailActivity detail = Robolectric.buildActivity(ActiveDetailActivity.class, started(events, ActiveDetailActivity.class)).setup().get();
        waitFor(() -> "端午包粽子".equals(detail.tvTitle.getText().toString()));
        assertEquals("activity_id=3", request("/v1/customer/activity/activity_detail").getRequestUrl().encodedQuery());
        assertEquals("发布者: 村委", detail.tvAuther.getText().toString());
        // Start and end times are shown cut to minutes and joined by a dash.
        assertEquals("2024-06-10 09:00 - 2099-06-10 12:00", detail.tvActiveTime.getText().toString());
        assertEquals("活动进行中", detail.tvActiveStatus.getText().toString());
        assertEquals("我要报名", detail.lbtn.getText().toString());
        assertEquals(1, detail.adapter.getItemCount());

        detail.lbtn.performClick();
        // Confirming the popup opens the sign-up page with activity id 3 and content type 1 taken
        // from the detail.
        popup(detail).findViewById(R.id.tv_confirm).performClick();
        Intent signUpIntent = started(detail, SignUpActiveActivity.class);
        assertEquals(3, signUpIntent.getIntExtra("activity_id", 0));
        assertEquals(1, signUpIntent.getIntExtra("content_type", -1));
        SignUpActiveActivity signUp = Robolectric.buildActivity(SignUpActiveActivity.class, signUpIntent).setup().get();

        // An empty introduction is refused with a toast before any request is sent.
        signUp.lbtnCommit.performClick();
        assertEquals("请输入简介!", ShadowToast.getTextOfLatestToast());
        signUp.edtInstruction.setText("全家三口参加");
        // Idling lets anything the text change posts run before the next submit.
        shadowOf(Looper.getMainLooper()).idle();
        signUp.lbtnCommit.performClick();
        waitFor(() -> "报名人数已满".equals(ShadowToast.getTextOfLatestToast()));
        // The form carries type=1, an empty reason, the percent-encoded introduction and empty
        // images.
        assertEquals("activity_id=3&reason=&type=1&content=%E5%85%A8%E5%AE%B6%E4%B8%89%E5%8F%A3%E5%8F%82%E5%8A%A0&images=",
                request("/v1/customer/activity/sign_up").getBody().readUtf8());
        // A failed sign-up leaves the page open, so the same page can submit again.
        assertFalse(signUp.isFinishing());

        // The answer is replaced with success. The second submit finishes the page, and the detail
        // button switches to its signed-up label.
        backend.answer("/v1/customer/activity/sign_up", "{\"code\":200,\"data\":{}}");
        signUp.lbtnCommit.performClick();
        waitFor(signUp::isFinishing);
        request("/v1/customer/activity/sign_up");
        assertEquals("已报名", detail.lbtn.getText().toString());

        // A further click on the detail button now opens a cancel popup, which refuses to confirm
        // until a reason is typed.
        detail.lbtn.performClick();
        View cancel = popup(detail);
        cancel.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请填写原因哦~", ShadowToast.getTextOfLatestToast());
        ((EditText) cancel.findViewById(R.id.et_reason)).setText("临时有事");
        cancel.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "已取消报名".equals(detail.lbtn.getText().toString()));
        // Cancelling sends type=2 with the percent-encoded reason, and the rest of the body is not
        // checked.
        assertTrue(request("/v1/customer/activity/sign_up").getBody().readUtf8().startsWith("activity_id=3&reason=%E4%B8%B4%E6%97%B6%E6%9C%89%E4%BA%8B&type=2&"));
        assertEquals("取消报名成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upcomingActivitiesOpenTheirDetail() throws Exception {
        // One pending activity with id 4, requested for village 9, page 1 and 20 per page.
        backend.answer("/v1/customer/activity/pending_activity", "{\"code\":200,\"data\":{\"data\":[{\"activity_id\":4,\"title\":\"植树\",\"start_time\":\"2024-03-12 08:00:00\"}]}}");
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        UpComingActivity.start(tab);
        UpComingActivity upcoming = Robolectric.buildActivity(UpComingActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        waitFor(() -> upcoming.adapter.getItemCount() == 1);
        assertEquals("village_id=9&page=1&per_page=20", request("/v1/customer/activity/pending_activity").getRequestUrl().encodedQuery());
        View item = row(upcoming.findViewById(R.id.recyclerView), 0);
        // The row text sits in the platform's text1 view.
        assertEquals("植树", ((TextView) item.findViewById(android.R.id.text1)).getText().toString());
        item.performClick();
        // This list passes the id under the extra key "id", not the "activity_id" key the sign-up
        // intent uses.
        assertEquals(4, started(upcoming, ActiveDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void requestRecordsShowEachRequestAndWhyItWasRefused() throws Exception {
        // Two records. Type 1 with status 1 is shown as approved with its reason hidden. Type 2
        // with status 2 shows the remark as a refusal reason and shows a refuse time.
        backend.answer("/v1/customer/apply/request_records", "{\"code\":200,\"data\":{\"data\":["
                + "{\"apply_type\":1,\"status\":1,\"village_name\":\"东村\",\"apply_regions\":\"浙江杭州\",\"created_at\":\"2024-01-02\"},"
                + "{\"apply_type\":2,\"status\":2,\"village_name\":\"西村\",\"remark\":\"材料不全\",\"updated_at\":\"2024-01-05\"}]}}");
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        VillageRequestRecordActivity.start(tab);
        Intent intent = shadowOf(tab).getNextStartedActivity();
        VillageRequestRecordActivity records = Robolectric.buildActivity(VillageRequestRecordActivity.class, intent).setup().get();
        waitFor(() -> records.adapter.getItemCount() == 2);
        // Unlike the upcoming list, this query carries no village id.
        assertEquals("page=1&per_page=20", request("/v1/customer/apply/request_records").getRequestUrl().encodedQuery());
        RecyclerView list = records.binding.refreshLayout.getRecyclerView();
        // Both rows are read after the same layout pass; the second call measures and lays out
        // again before looking up position 1.
        View joined = row(list, 0), refused = row(list, 1);
        assertEquals("已完成申请绑定东村", ((TextView) joined.findViewById(R.id.tv_record_name)).getText().toString());
        assertEquals("审核通过", ((TextView) joined.findViewById(R.id.tv_record_status)).getText().toString());
        assertEquals(View.GONE, joined.findViewById(R.id.tv_record_reason).getVisibility());
        assertEquals("已完成申领西村", ((TextView) refused.findViewById(R.id.tv_record_name)).getText().toString());
        assertEquals("拒绝原因:材料不全", ((TextView) refused.findViewById(R.id.tv_record_reason)).getText().toString());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.tv_record_refuse_time).getVisibility());
    }
}
