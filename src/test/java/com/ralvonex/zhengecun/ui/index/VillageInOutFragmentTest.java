/*
 * Tests the home tab inside MainActivity against a local Backend. setUp signs the user in and
 * stores an id and a starting tab index before any test calls open(). open() builds MainActivity,
 * taps the village tab and lays the window out so the tab's pager pages exist. request() and
 * requests() pull calls off the mock server while idling the main looper between polls, so
 * callbacks that send the next call can run. The tests cover the tab row and following a video's
 * author, one first-page load per video page plus a reload on a double tap, the empty page after a
 * refused list, and the service dialog raised through EventBus.
 */
package com.ralvonex.zhengecun.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.curruntvillage.CurruntVillageFragment;
import com.ralvonex.zhengecun.ui.index.indexsearch.IndexSearchActivity;
import com.ralvonex.zhengecun.ui.index.mall.MallFragment;
import com.ralvonex.zhengecun.ui.invillage.service.VillageServiceListActivity;
import com.ralvonex.zhengecun.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.ServiceRequestEvent;
import unnamed.SmallVideoFragment;
import unnamed.UserManager;
import unnamed.VideoPagerAdapter;

/** The home tab, opened as MainTabController opens it, with the recommended videos shown. */
@RunWith(RobolectricTestRunner.class)
public class VillageInOutFragmentTest {

    /**
     * One video whose author is c9; tests reuse it and patch it with String.replace, either adding
     * is_fan to the entry or putting two more entries ahead of it.
     */
    private static final String VIDEOS = "{\"code\":200,\"data\":{\"data\":[{\"share_id\":\"s1\",\"title\":\"秋收\",\"video_src\":\"http://v.example/1.mp4\","
            + "\"share_customer\":{\"customer_id\":\"c9\",\"nickname\":\"老李\"},\"share_village\":{\"village_id\":\"7\",\"village_name\":\"柳河村\"}}]}}";

    private Backend backend;
    /**
     * Set only by open(); tearDown destroys it, so every test must call open() first.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        // UserManager and App storage outlive a single test, so they are set here before each
        // open() and the login is cleared again in tearDown.
        UserManager.getInstance().setLogin(true);
        App.putString("customer_id", "me");
        // Index 2 matches the page the first test expects the home pager to start on; the paging
        // test overwrites it with 1 before opening.
        App.putInt("currunt_index_tab", 2);
    }

    @After
    public void tearDown() throws Exception {
        // Idling first lets work already posted to the main looper run while the activity is still
        // alive.
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        UserManager.getInstance().setLogin(false);
        backend.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 polls of 10 ms each, about ten seconds, which is longer than the other files
        // allow because the video pages load in steps.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the first request to exactly this encoded path, ignoring the query string. Requests
     * to other paths are consumed and dropped, so they can't be matched later. The looper is idled
     * only when a 10 ms wait brings nothing. After 1000 empty or unmatched rounds the test fails.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            RecordedRequest r = backend.server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (r == null) shadowOf(Looper.getMainLooper()).idle();
            else if (r.getRequestUrl().encodedPath().equals(path)) return r;
        }
        throw new AssertionError("no request to " + path);
    }

    private VillageInOutFragment open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.ll_tab_village).performClick(); // as a signed-in user turns to the home tab
        // The home fragment is read from MainActivity's tab controller after the tap, since the
        // tap is what shows it.
        VillageInOutFragment home = main.tabController.villageInOutFragment;
        // Laying out the whole window lets the tab row and the ViewPager create their pages, which
        // pages[] and getTitleView rely on.
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return home;
    }

    private static SmallVideoFragment recommended(VillageInOutFragment home) {
        // Page 2 is the recommended videos page, the one under the "推荐" tab title.
        return (SmallVideoFragment) home.pages[2];
    }

    @Test
    public void theHomeTabShowsItsPagesAndTheRecommendedVideosFollowTheirAuthor() throws Exception {
        backend.answer("/v1/customer/share/recommend_share_list", VIDEOS)
                .answer("/v1/customer/share/share_detail", VIDEOS)
                .answer("/v1/customer/relation/subscribe", "{\"code\":200,\"data\":{}}");
        VillageInOutFragment home = open();
        SlidingTabLayout tabs = home.getView().findViewById(R.id.home_tabs);
        // The tab row has four titles, and the pager starts on the third of them, index 2.
        assertEquals(4, tabs.getTabCount());
        assertEquals("推荐", ((TextView) tabs.getTitleView(2)).getText().toString());
        assertEquals(2, home.viewPager.getCurrentItem());
        assertTrue(home.pages[0] instanceof CurruntVillageFragment);
        assertTrue(home.pages[1] instanceof MallFragment);
        home.getView().findViewById(R.id.iv_home_search).performClick();
        assertEquals(IndexSearchActivity.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // The first call for the recommended list asks for page "1".
        assertEquals("1", request("/v1/customer/share/recommend_share_list").getRequestUrl().queryParameter("page"));
        request("/v1/customer/share/share_detail");
        // Holder 0 is the first video page of the vertical pager on the recommended page.
        VideoPagerAdapter.VideoPageHolder page = ((VideoPagerAdapter) ((ViewPager) recommended(home).getView().findViewById(R.id.verticalViewPager)).getAdapter()).getHolder(0);
        // The follow button shows only once the video's detail answer is in, so its visibility is
        // awaited.
        await(() -> page.followButton.getVisibility() == View.VISIBLE);
        assertEquals("@老李", page.authorNameText.getText().toString());

        // once followed, the video's detail says so too
        backend.answer("/v1/customer/share/share_detail", VIDEOS.replace("\"title\"", "\"is_fan\":true,\"title\""));
        page.followButton.performClick();
        String sent = request("/v1/customer/relation/subscribe").getBody().readUtf8();
        // The form body names the author c9 as object_id, with type 0 and action 1.
        assertEquals("object_id=c9&type=0&action=1", sent);
        // The button hides once the refreshed detail reports is_fan true.
        await(() -> page.followButton.getVisibility() == View.GONE);
    }

    /** Every request to {@code path} that came in while the main looper ran for a while. */
    private int requests(String path) throws InterruptedException {
        // Runs 50 rounds of up to 10 ms, about half a second of waiting. It counts only requests
        // to this path that ask for page "1", so loads of later pages don't add to the count.
        int n = 0;
        for (int i = 0; i < 50; i++) {
            RecordedRequest r = backend.server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (r == null) shadowOf(Looper.getMainLooper()).idle();
            else if (r.getRequestUrl().encodedPath().equals(path) && "1".equals(r.getRequestUrl().queryParameter("page"))) n++;
        }
        return n;
    }

    @Test
    public void turningToAVideoPageAsksItsFirstPageOnceAndADoubleTapRefreshesIt() throws Exception {
        // Two entries go in ahead of the first one, so the list answers s3, s2 and s1: three
        // videos.
        String three = VIDEOS.replace("[{", "[{\"share_id\":\"s3\"},{\"share_id\":\"s2\"},{");
        backend.answer("/v1/customer/share/recommend_share_list", three).answer("/v1/customer/share/follow_share_list", three);
        // Starting on tab 1 means pages 2 and 3 load only when the loop below turns to them.
        App.putInt("currunt_index_tab", 1);
        VillageInOutFragment home = open();
        for (int page = 2; page <= 3; page++) {
            home.viewPager.setCurrentItem(page);
            // Page 2 loads the recommended list and page 3 loads the followed list.
            String path = page == 2 ? "/v1/customer/share/recommend_share_list" : "/v1/customer/share/follow_share_list";
            ViewPager videos = home.pages[page].getView().findViewById(R.id.verticalViewPager);
            await(() -> videos.getAdapter().getCount() == 3);
            // Exactly one first-page request per page: turning to a page asks once, even after its
            // videos are shown.
            assertEquals(1, requests(path));
            assertEquals(3, videos.getAdapter().getCount());
        }
        MainActivity main = (MainActivity) home.getActivity();
        // Two taps on the village tab while on the home tab make the double tap, which asks the
        // followed list for its first page again.
        main.findViewById(R.id.ll_tab_village).performClick();
        main.findViewById(R.id.ll_tab_village).performClick();
        assertTrue(requests("/v1/customer/share/follow_share_list") > 0);
        // After the reload, the followed page again holds the three videos.
        await(() -> ((ViewPager) home.pages[3].getView().findViewById(R.id.verticalViewPager)).getAdapter().getCount() == 3);
    }

    @Test
    public void aRefusedVideoListShowsTheEmptyPage() throws Exception {
        // A code of 500 with a message is a refusal, which the page shows as empty.
        backend.answer("/v1/customer/share/recommend_share_list", "{\"code\":500,\"message\":\"服务繁忙\"}");
        VillageInOutFragment home = open();
        View videos = recommended(home).getView();
        request("/v1/customer/share/recommend_share_list");
        // The progress layout holds the empty text, so it is visible when the list fails.
        await(() -> videos.findViewById(R.id.progress_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无相关内容", ((TextView) videos.findViewById(R.id.empty_text)).getText().toString());
    }

    @Test
    public void theServiceTheVideosOfferOpensItsWholeList() throws Exception {
        backend.answer("/v1/customer/share/recommend_share_list", VIDEOS)
                .answer("/v1/customer/share/service", "{\"code\":200,\"data\":{\"id\":\"5\",\"name\":\"农技服务\",\"data\":[{\"id\":1,\"title\":\"春耕指导\"}]}}");
        // The address is set before open() so it is in place by the time the service is asked for.
        UserManager.getInstance().setAddress("浙江省杭州市临安区清凉峰镇");
        VillageInOutFragment home = open();
        request("/v1/customer/share/recommend_share_list");
        // Waits until the recommended page's refresh layout exists and is back to None, so its
        // first load has finished before the event is posted.
        await(() -> recommended(home).getView().findViewById(R.id.refresh_layout) != null
                && ((SmartRefreshLayout) recommended(home).getView().findViewById(R.id.refresh_layout)).getState() == RefreshState.None);
        // as MainTabController posts it when the home tab is chosen again
        EventBus.getDefault().post(new ServiceRequestEvent());
        // The service call is awaited before the dialog, because the dialog appears only after the
        // answer.
        request("/v1/customer/share/service");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(VillageServiceListActivity.class.getName(), opened.getComponent().getClassName());
        // The extras come from the top-level id and name of the service answer, not from its
        // items.
        assertEquals("5", opened.getStringExtra("id"));
        assertEquals("农技服务", opened.getStringExtra("service_name"));
    }
}
