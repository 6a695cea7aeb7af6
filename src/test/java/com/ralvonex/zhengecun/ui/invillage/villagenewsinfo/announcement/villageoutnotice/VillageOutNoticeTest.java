/*
 * Checks the village notice fragment hosted in a test activity. A one-notice reply must fill the
 * list, send the village id given to newInstance, and open CommonDetailActivity with the notice id
 * and type 1 on click. A code 500 reply must instead leave its message visible in place of rows.
 * Each test starts and stops its own backend, and waitFor here only polls, so each test asserts
 * afterwards.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement.villageoutnotice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailActivity;
import testhost.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import unnamed.FragmentNavigator;

/** A village's notices as its page (VillageDetailActivity) opens them. */
@RunWith(RobolectricTestRunner.class)
public class VillageOutNoticeTest {

    /**
     * Polls up to 250 times at 20 ms each, idling the main looper between tries; on timeout it
     * returns silently and leaves the check to the caller.
     */
    private void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theNoticesAreListedAndOneOpensItsDetail() throws Exception {
        Backend backend = new Backend().start().answer("/v1/customer/notice/notice_index_list",
                "{\"code\":200,\"data\":{\"data\":[{\"notice_id\":31,\"title\":\"停水通知\",\"created_at\":\"2024-05-01\"}]}}");
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The string passed to newInstance becomes the village_id query parameter, as checked
        // below.
        VillageOutNoticeFragment notices = VillageOutNoticeFragment.newInstance("12");
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(), notices, BaseActivity.fragmentContainerId);
        // Commits the add so the fragment's view is created and its first load starts.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> notices.adapter.getItemCount() == 1);
        assertEquals(1, notices.adapter.getItemCount());
        // takeRequest without a timeout blocks until a request arrives; the first one is the
        // notice list.
        assertEquals("12", backend.server.takeRequest().getRequestUrl().queryParameter("village_id"));

        // measure(0, 0) passes unspecified specs. The layout call then gives the list 720×1280, so
        // row 0 gets a view holder.
        notices.rvNotice.getRecyclerView().measure(0, 0);
        notices.rvNotice.getRecyclerView().layout(0, 0, 720, 1280);
        android.view.View row = notices.rvNotice.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("停水通知", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page receives the notice's id under id and the number 1 under type.
        assertEquals(31, detail.getIntExtra("id", 0));
        assertEquals(1, detail.getIntExtra("type", 0));
        backend.stop();
    }

    @Test
    public void aFailedAnswerIsShownInPlaceOfTheList() throws Exception {
        Backend backend = new Backend().start().answer("/v1/customer/notice/notice_index_list", "{\"code\":500,\"message\":\"村庄不存在\"}");
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        VillageOutNoticeFragment notices = VillageOutNoticeFragment.newInstance("12");
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(), notices, BaseActivity.fragmentContainerId);
        shadowOf(Looper.getMainLooper()).idle();
        // Blocks until the list request reaches the backend before polling the refresh state.
        backend.server.takeRequest();
        // Refreshing ends once the failed reply has been handled, so the error view is in place
        // when the check runs.
        waitFor(() -> !notices.rvNotice.isRefreshing());
        assertEquals(true, shows(notices.rvNotice, "村庄不存在"));
        backend.stop();
    }

    /**
     * Depth-first search for a TextView that is itself visible and shows exactly the text.
     * Ancestors' visibility is not checked, and a visible TextView with other text ends that
     * branch.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && view.getVisibility() == android.view.View.VISIBLE) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
