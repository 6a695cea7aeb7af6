/*
 * Checks the works lists under the mine tab, with MineBottomFragment built by newInstance and
 * added into the base container of a bare HostActivity. The type passed to open picks the
 * endpoint: 1 asks my_share and 2 asks my_like_share. Tests wait for the adapter or the no-data
 * view, lay out the list to reach its rows, and read the intent a tapped video starts. tearDown
 * destroys the activity, taking the lists off the EventBus before the next test.
 */
package com.ralvonex.zhengecun.ui.mine.minebottom;

import static com.ralvonex.zhengecun.ui.mine.setting.SettingScreensTest.sent;
import static com.ralvonex.zhengecun.ui.mine.setting.SettingScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity;
import testhost.HostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.Backend;
import unnamed.FragmentNavigator;
import unnamed.VideoItem;

/** The user's works under the mine tab (MineBottomFragment, as MineFragment's first and third pages make it). */
@RunWith(RobolectricTestRunner.class)
public class MineBottomFragmentTest {

    private Backend backend;
    private ActivityController<HostActivity> controller;
    private HostActivity main;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        main = controller.get();
    }

    /** The works' lists leave the EventBus with the screen, so later tests' sign-ins don't reach them. */
    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * The second argument to newInstance goes out as an empty share_customer_id.
     */
    private MineBottomFragment open(int type) {
        MineBottomFragment works = MineBottomFragment.newInstance(type, "");
        FragmentNavigator.addFragment(main.getSupportFragmentManager(), works, BaseActivity.containerId);
        shadowOf(Looper.getMainLooper()).idle();
        return works;
    }

    @Test
    public void theUsersVideosAreShownAndOneOpensInThePlayer() throws Exception {
        backend.answer("/v1/customer/info/my_share", "{\"code\":200,\"data\":{\"total\":2,\"data\":["
                + "{\"share_id\":\"s1\",\"video_thumb\":\"a.jpg\",\"share_likes_count\":3},"
                + "{\"share_id\":\"s2\",\"video_thumb\":\"b.jpg\",\"share_likes_count\":0}]}}");
        MineBottomFragment works = open(1);
        // Paging starts at page 1 with 12 items per page.
        assertEquals("page=1&per_page=12&share_customer_id=", sent(backend, "/v1/customer/info/my_share"));
        waitFor(() -> works.adapter.getItemCount() == 2);
        // The list must be measured and laid out before the layout manager holds a view for
        // position 0.
        works.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        works.recyclerView.layout(0, 0, 720, 1280);
        View first = works.recyclerView.getLayoutManager().findViewByPosition(0);
        // share_likes_count of the first item is shown as its like number.
        assertEquals("3", ((TextView) first.findViewById(R.id.tv_like_num)).getText().toString());

        first.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the whole loaded list, both items, and the position that was tapped.
        assertEquals(2, ((List<?>) player.getSerializableExtra("list")).size());
        assertEquals("s2", ((VideoItem) ((List<?>) player.getSerializableExtra("list")).get(1)).share_id);
        assertEquals(0, player.getIntExtra("index", -1));
    }

    @Test
    public void noLikedVideosSaysSo() throws Exception {
        // An empty data array with total 0 leaves the list empty.
        backend.answer("/v1/customer/info/my_like_share", "{\"code\":200,\"data\":{\"total\":0,\"data\":[]}}");
        MineBottomFragment works = open(2);
        sent(backend, "/v1/customer/info/my_like_share");
        waitFor(() -> works.llNodata.getVisibility() == View.VISIBLE);
        // For type 2 the empty text is the one for liked works.
        assertEquals("暂无点赞作品", works.tvEmpty.getText().toString());
    }
}
