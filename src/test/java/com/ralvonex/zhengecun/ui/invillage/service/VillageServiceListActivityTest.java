/*
 * Opens the village service list through its start method with a service id and title, and lets a
 * mock backend answer the content list. The tests check the row text, the detail intent an item
 * starts, and the empty-state text. Each test gets a fresh backend, and await polls until the
 * list's asynchronous load has reached the main thread.
 */
package com.ralvonex.zhengecun.ui.invillage.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** A village service's items, opened as the video page opens them; an item opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class VillageServiceListActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Checks up to 300 times, sleeping 10 ms and idling the main looper each round so replies
     * posted back can run, about three seconds in all; if the condition is still false the final
     * assert fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A bare Activity serves as the launcher so start can build its intent; the list screen is
     * then built from that captured intent.
     */
    private VillageServiceListActivity open() {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        VillageServiceListActivity.start(opener, "3", "农技服务");
        Intent intent = shadowOf(opener).getNextStartedActivity();
        return Robolectric.buildActivity(VillageServiceListActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheServicesItemsAndOpensOne() throws Exception {
        backend.answer("/v1/customer/fly_service/service_content_list", "{\"code\":200,\"data\":{\"data\":[{\"id\":7,\"title\":\"果树修剪\",\"publisher\":\"农技站\",\"created_at\":\"2026-12-01\"}]}}");
        VillageServiceListActivity screen = open();
        // The title comes from the start extra and is checked before any reply arrives.
        assertEquals("农技服务", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        await(() -> screen.adapter.getData().size() == 1);
        RecyclerView list = ((RefreshLayout) screen.findViewById(R.id.refresh_layout)).getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The row joins a fixed prefix, the publisher and created_at, with two spaces between the
        // last two.
        assertEquals("发布者:农技站  2026-12-01", ((TextView) list.getChildAt(0).findViewById(R.id.tv_publisher)).getText().toString());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommonDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Nothing in the test sets type 4, so the list screen supplies it; id 7 is the item's id
        // from the reply.
        assertEquals(4, detail.getIntExtra("type", 0));
        assertEquals(7, detail.getIntExtra("id", 0));
    }

    @Test
    public void anEmptyListSaysSo() throws Exception {
        backend.answer("/v1/customer/fly_service/service_content_list", "{\"code\":200,\"data\":{\"data\":[]}}");
        VillageServiceListActivity screen = open();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        await(() -> {
            // The list is refilled on every poll, so views found on earlier rounds do not count.
            found.clear();
            screen.getWindow().getDecorView().findViewsWithText(found, "当前暂无服务", View.FIND_VIEWS_WITH_TEXT);
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case;
            // the empty-state text must also be visible.
            return !found.isEmpty() && found.get(0).getVisibility() == View.VISIBLE;
        });
    }
}
