/*
 * Builds a RefreshLayout holding a RecyclerView with a given number of 100-pixel rows, lays it out
 * at 480 by 800, and records each callback to the refresh listener. The tests check when a next
 * page is asked for, that a list with paging off never asks, and that an empty or failed list
 * shows a state text until the next refresh hides it.
 */
package com.chen.baseui.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnRefreshLoadMoreListener;

@RunWith(RobolectricTestRunner.class)
public class RefreshLayoutTest {

    /**
     * Callbacks are stored in the order they fired, which lets tests compare against an exact
     * list.
     */
    private final List<String> asked = new ArrayList<>();

    /**
     * With 30 rows of 100 pixels in an 800-pixel view, the list is 3000 pixels tall and can be
     * scrolled; with 0 rows it is empty.
     */
    private RefreshLayout listOf(int rows, boolean loadMore) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshLayout layout = new RefreshLayout(activity);
        layout.setUp(loadMore, new LinearLayoutManager(activity), new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(parent.getContext());
                // -1 means match-parent width, and 100 is the fixed row height that the arithmetic
                // above depends on.
                row.setLayoutParams(new ViewGroup.LayoutParams(-1, 100));
                return new RecyclerView.ViewHolder(row) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        });
        layout.setOnRefreshAndLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                asked.add("refresh");
            }

            @Override
            public void onLoadMore() {
                asked.add("more");
            }
        });
        activity.setContentView(layout);
        // The layout is measured and laid out by hand so the RecyclerView has a real size before
        // any scrolling.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        return layout;
    }

    private static void scrollToEnd(RefreshLayout layout) {
        // 10000 pixels is more than any list here, so one call reaches the last row.
        layout.getRecyclerView().scrollBy(0, 10000);
    }

    @Test
    public void nextPageIsAskedOnlyWhileOneMayFollow() {
        RefreshLayout layout = listOf(30, true);
        layout.autoRefresh();
        assertTrue(layout.isRefreshing());
        // Calling setComplete(true) stops the refresh and, as the later steps show, allows a next
        // page to be asked for.
        layout.setComplete(true);
        assertFalse(layout.isRefreshing());

        scrollToEnd(layout);
        // A second scroll that is already at the end asks nothing more, so exactly one "more" is
        // recorded.
        scrollToEnd(layout);
        assertEquals(List.of("refresh", "more"), asked);

        // Calling setComplete(false) marks that no page follows, and a scroll back up followed by
        // a return to the end adds no callback.
        layout.setComplete(false);
        layout.getRecyclerView().scrollBy(0, -200);
        scrollToEnd(layout);
        assertEquals(2, asked.size());
    }

    @Test
    public void listWithoutPagingNeverAsksForMore() {
        RefreshLayout layout = listOf(30, false);
        layout.autoRefresh();
        layout.setComplete(true);
        scrollToEnd(layout);
        assertEquals(List.of("refresh"), asked);
    }

    @Test
    public void emptyOrFailedListShowsWhyUntilRefreshed() {
        RefreshLayout layout = listOf(0, true);
        layout.autoRefresh();
        // An empty message still shows "加载失败" in the second child of the RecyclerView's parent,
        // and it ends the refresh.
        layout.showError("");
        TextView state = (TextView) ((ViewGroup) layout.getRecyclerView().getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals("加载失败", state.getText().toString());
        assertFalse(layout.isRefreshing());

        // A new refresh hides the state text again.
        layout.autoRefresh();
        assertEquals(View.GONE, state.getVisibility());
    }
}
