/*
 * Checks the village picker for both of its callers. Type 5 with source 1 picks a village for a
 * video and reports it as a VideoVillageEvent, and type 1 with source 0 offers hot villages to
 * join and reports an InVillageEvent. The test instance subscribes to the default EventBus between
 * setUp and tearDown, so whichever event the screen posts lands in chosen. Lists fill from canned
 * backend answers; clickRow lays out a RecyclerView so its rows exist before clicking, and
 * stateText reads the message a list shows when it is empty or failed.
 */
package com.ralvonex.zhengecun.ui.index.selectvillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.InVillageEvent;
import unnamed.VideoVillageEvent;

@RunWith(RobolectricTestRunner.class)
public class SelectVillageActivityTest {

    private Backend backend;
    /**
     * The last event received from the screen; each handler overwrites it.
     */
    private Object chosen;

    @Subscribe
    public void onVideoVillage(VideoVillageEvent event) {
        chosen = event;
    }

    @Subscribe
    public void onInVillage(InVillageEvent event) {
        chosen = event;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds of a 10 ms sleep and a looper idle, about 2 s, then asserts the
        // condition.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private RecordedRequest request(String path) throws InterruptedException {
        // Takes requests in arrival order, waiting for each one, and returns the first whose path
        // starts with path; the ones before it are dropped.
        for (RecordedRequest r = backend.server.takeRequest(); ; r = backend.server.takeRequest()) {
            if (r.getPath().startsWith(path)) return r;
        }
    }

    static void clickRow(RecyclerView rows, int position) {
        // Measuring and laying out at 480 by 800 makes the RecyclerView create and bind its
        // visible rows; without that, findViewHolderForAdapterPosition has no holder to return.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private SelectVillageActivity open(int type, int source) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectVillageActivity.class).putExtra("type", type).putExtra("source", source);
        return Robolectric.buildActivity(SelectVillageActivity.class, intent).setup().get();
    }

    /** The text a list shows in its place when it is empty or failed. */
    static String stateText(RefreshLayout layout) {
        // Expects the state TextView to be the second child of the list's parent, next to the
        // RecyclerView; returns null while it is hidden.
        TextView state = (TextView) ((ViewGroup) layout.getRecyclerView().getParent()).getChildAt(1);
        return state.getVisibility() == View.VISIBLE ? state.getText().toString() : null;
    }

    private RecyclerView list(SelectVillageActivity screen, int page) {
        // Each tab is a fragment whose refresh layout holds the list.
        return ((RefreshLayout) screen.fragments.get(page).getView().findViewById(R.id.refreshlayout)).getRecyclerView();
    }

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        // Registering this instance lets the @Subscribe methods receive what the screen posts.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // Unregisters so this instance stops receiving events once its test ends.
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    @Test
    public void aBoundVillageChosenForAVideoGoesBackToThePublishScreen() throws Exception {
        backend.answer("/v1/customer/village/customer_village_list", "{\"code\":200,\"data\":{\"data\":[{\"village_id\":\"7\",\"village_name\":\"柳河村\"}]}}");
        SelectVillageActivity screen = open(5, 1);
        RecyclerView bound = list(screen, 0);
        await(() -> bound.getAdapter().getItemCount() == 1);
        RecordedRequest asked = request("/v1/customer/village/customer_village_list");
        // The bound village list is requested with is_role=0.
        assertEquals("0", asked.getRequestUrl().queryParameter("is_role"));

        // A click posts the event, stores the village name under video_village_name and finishes
        // the screen.
        clickRow(bound, 0);
        shadowOf(Looper.getMainLooper()).idle();
        VideoVillageEvent event = (VideoVillageEvent) chosen;
        assertEquals("7", event.village_id);
        assertEquals("柳河村", event.village_name);
        assertEquals("柳河村", App.getString("video_village_name", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aVillageIsFoundByNameAndAnEmptyNameIsRefused() throws Exception {
        backend.answer("/v1/customer/village/search", "{\"code\":200,\"data\":{\"data\":[{\"village_id\":\"3\",\"village_name\":\"桃源村\"}]}}");
        SelectVillageActivity screen = open(5, 1);
        // Searching with an empty box shows a toast and leaves the result view hidden.
        screen.cleditSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入你想要搜索的内容哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.llSearchView.getVisibility());

        screen.cleditSearch.setText("桃源");
        screen.cleditSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = screen.rvSearchResult.getRecyclerView();
        await(() -> found.getAdapter().getItemCount() == 1);
        RecordedRequest asked = request("/v1/customer/village/search");
        // The typed text goes out as keywords, together with type=1.
        assertEquals("桃源", asked.getRequestUrl().queryParameter("keywords"));
        assertEquals("1", asked.getRequestUrl().queryParameter("type"));

        clickRow(found, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", ((VideoVillageEvent) chosen).village_id);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aHotVillageIsOfferedToJoinAndAFailedListSaysWhy() throws Exception {
        backend.answer("/v1/customer/village/hot", "{\"code\":200,\"data\":{\"list\":[{\"village_id\":\"5\",\"code_id\":\"c5\",\"village_name\":\"杏花村\"}]}}");
        // This error answer makes the followed tab show the message as its state text instead of
        // rows.
        backend.answer("/v1/customer/relation/subscribe_list", "{\"code\":500,\"message\":\"请先登录\"}");
        SelectVillageActivity screen = open(1, 0);
        // With type 1, the first tab is the hot villages tab.
        assertEquals("热门村庄", ((TextView) screen.sltab.getTitleView(0)).getText().toString());
        RecyclerView hot = list(screen, 0);
        await(() -> hot.getAdapter().getItemCount() == 1);
        RefreshLayout followed = screen.fragments.get(1).getView().findViewById(R.id.refreshlayout);
        await(() -> "请先登录".equals(stateText(followed)));
        assertEquals("1", request("/v1/customer/relation/subscribe_list").getRequestUrl().queryParameter("type"));

        // Choosing a hot village posts an InVillageEvent with its code_id and name, then finishes
        // the screen without starting another activity.
        clickRow(hot, 0);
        shadowOf(Looper.getMainLooper()).idle();
        InVillageEvent event = (InVillageEvent) chosen;
        assertEquals("c5", event.code);
        assertEquals("杏花村", event.village_name);
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
