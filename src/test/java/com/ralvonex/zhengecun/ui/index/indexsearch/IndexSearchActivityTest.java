/*
 * Drives the search screen under Robolectric against a local mock backend. A keyword submitted
 * through the editor action must reach the search-all endpoint once and the plain search endpoint
 * once per list type, and the search-all list must fill its sections from those answers. setUp
 * registers the answers before the activity is built, so the screen's first requests find them.
 * tearDown idles the main looper, logs out, destroys the activity and then stops the backend. The
 * second test likes, follows and deletes a found video.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.indexsearch.searchcomprehensive.SearchComprehensiveFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.UserManager;

/** The home tab's search screen: a keyword goes to its five lists; the search-all list's videos. */
@RunWith(RobolectricTestRunner.class)
public class IndexSearchActivityTest {

    /**
     * Shared prefix: the search-all endpoint is this path plus "_all".
     */
    private static final String SEARCH = "/v1/customer/village/search";

    private Backend backend;
    private ActivityController<IndexSearchActivity> controller;
    private IndexSearchActivity screen;
    /**
     * The first page of the screen's lists, the search-all one, whose adapters and sections the
     * tests inspect.
     */
    private SearchComprehensiveFragment all;

    /**
     * Polls up to 200 times, 10 ms apart, idling the main looper each round so posted callbacks
     * run, which gives about 2 seconds before the final assertion.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Takes recorded requests in arrival order and drops those whose path lacks the prefix. It
     * fails when none arrives within 10 seconds, and skipped requests are consumed, so a later
     * call can't find them.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        for (RecordedRequest r; (r = backend.server.takeRequest(10, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().startsWith(path)) return r;
        }
        throw new AssertionError("no request to " + path);
    }

    /**
     * A fixed 480 by 800 layout makes the RecyclerView bind its rows so a view holder exists for
     * the position.
     */
    private static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Sets the text and fires the search action as a keyboard submit would, then idles so the
     * screen handles it.
     */
    private void search(String keyword) {
        screen.etKeyword.setText(keyword);
        screen.etKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        // The search-all answer holds one village and one user and no life halls. The search
        // answer holds one video with 3 likes, author u2 and village 7, and it serves every type.
        backend.answer("/v1/customer/village/search_all", "{\"code\":200,\"data\":{\"village_list\":[{\"village_id\":\"7\",\"village_name\":\"柳河村\"}],"
                        + "\"customer_list\":[{\"customer_id\":\"u1\",\"nickname\":\"老王\"}]}}")
                .answer(SEARCH, "{\"code\":200,\"data\":{\"data\":[{\"share_id\":\"s1\",\"title\":\"秋收\",\"share_likes_count\":3,"
                        + "\"share_customer\":{\"customer_id\":\"u2\",\"nickname\":\"老李\"},\"share_village\":{\"village_id\":\"7\"}}]}}");
        controller = Robolectric.buildActivity(IndexSearchActivity.class).setup();
        screen = controller.get();
        all = (SearchComprehensiveFragment) screen.lists[0];
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        UserManager.getInstance().setLogin(false);
        controller.destroy();
        backend.stop();
    }

    @Test
    public void aKeywordGoesToEveryListAndMoreShowsItsTab() throws Exception {
        // A blank keyword must send nothing, so the request count stays 0.
        search("  ");
        assertEquals(0, backend.server.getRequestCount());

        search("河");
        // the lists ask in any order; the search-all's videos are asked once its answer is in
        Set<String> types = new HashSet<>();
        String allKeyword = null;
        // Up to 400 waits of 25 ms each, idling the looper when nothing arrived, until the
        // search-all keyword and five distinct types have been seen.
        for (int i = 0; i < 400 && (allKeyword == null || types.size() < 5); i++) {
            RecordedRequest r = backend.server.takeRequest(25, TimeUnit.MILLISECONDS);
            if (r == null) {
                shadowOf(Looper.getMainLooper()).idle();
            } else if (r.getPath().startsWith(SEARCH + "_all?")) {
                allKeyword = r.getRequestUrl().queryParameter("keywords");
            } else if (r.getPath().startsWith(SEARCH + "?")) {
                assertEquals("河", r.getRequestUrl().queryParameter("keywords"));
                types.add(r.getRequestUrl().queryParameter("type"));
            }
        }
        assertEquals("河", allKeyword);
        // videos of the search-all (2), goods (4), villages (0), life halls (7), users (3)
        assertEquals(Set.of("2", "4", "0", "7", "3"), types);
        // One video comes from the search answer and one village from the search-all answer.
        await(() -> all.videoAdapter.getItemCount() == 1 && all.villageAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, all.llVillageView.getVisibility());
        assertEquals(View.VISIBLE, all.llUserView.getVisibility());
        // The search-all answer has no life-hall list, so that section stays hidden.
        assertEquals(View.GONE, all.llLifeHallView.getVisibility());
        assertEquals("柳河村", ((TextView) row(all.rvVillage, 0).findViewById(R.id.tv_name)).getText().toString());

        // The users' more button moves the pager to index 4, the users' tab.
        all.llZongheUser.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, screen.viewPager.getCurrentItem());
    }

    @Test
    public void aFoundVideoIsLikedItsAuthorFollowedAndItIsDeleted() throws Exception {
        backend.answer("/v1/customer/share/like", "{\"code\":200,\"data\":{\"is_ok\":\"Y\"}}")
                .answer("/v1/customer/relation/subscribe", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/share/delete", "{\"code\":200,\"data\":{}}");
        // Logged in for the like, follow and delete actions; tearDown logs out again.
        UserManager.getInstance().setLogin(true);
        search("秋收");
        await(() -> all.videoAdapter.getItemCount() == 1);

        row(all.rvVideo, 0).findViewById(R.id.tv_like_count).performClick();
        // The like sends village 7 and share s1 as a form body, and the count is then expected to
        // go from 3 to 4.
        assertEquals("village_id=7&share_id=s1", request("/v1/customer/share/like").getBody().readUtf8());
        await(() -> all.videoAdapter.getData().get(0).share_likes_count == 4);

        row(all.rvVideo, 0).findViewById(R.id.tv_follow).performClick();
        // Follows author u2 with type 0 and action 1.
        assertEquals("object_id=u2&type=0&action=1", request("/v1/customer/relation/subscribe").getBody().readUtf8());
        await(() -> all.videoAdapter.getData().get(0).is_fan);

        // With the village cleared, the delete path is exercised for a video that belongs to no
        // village.
        all.videoAdapter.getData().get(0).share_village = null; // a video posted under no village
        row(all.rvVideo, 0).findViewById(R.id.tv_share).performClick();
        // The block entry of the share dialog leads to a confirm dialog, and its positive button
        // sends the delete.
        all.shareDialog.findViewById(R.id.layout_block).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecordedRequest delete = request("/v1/customer/share/delete");
        assertEquals("s1", delete.getRequestUrl().queryParameter("share_id"));
        // After the delete answer the row is removed and the success toast is shown.
        await(() -> all.videoAdapter.getItemCount() == 0);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
    }
}
