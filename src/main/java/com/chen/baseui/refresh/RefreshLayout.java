/*
 * Builds one FrameLayout child holding a RecyclerView with a centred TextView over it, so the text
 * hides the list whenever it is shown. A pull or autoRefresh hides the text and calls the
 * listener's onRefresh. Reaching the list's bottom calls onLoadMore once, guarded by the loading
 * flag. The screen answers with setComplete, finishLoad, showEmpty or showError, and each of these
 * ends the refresh spinner and clears loading. The many same-argument names, such as setup,
 * initRecycler, stopRefresh and setError, each just pass on to one of these few methods.
 */
package com.chen.baseui.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import unnamed.OnRefreshLoadMoreListener;

/**
 * A list that is pulled down to refresh and asks for the next page when scrolled to its end,
 * with a line of text in its place when it is empty or failed.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private final RecyclerView recyclerView;
    private final TextView stateView;
    private OnRefreshLoadMoreListener listener;
    /**
     * Load-more is on by default, but hasMore starts false, so no next page is asked for until a
     * first page has reported more through setComplete(true) or finishLoad.
     */
    private boolean loadMoreEnabled = true;
    private boolean hasMore;
    /**
     * Set when onLoadMore is asked and cleared only by finishRefresh; onScrolled fires many times
     * while the list sits at its end, and this flag keeps it to a single request until the page
     * arrives.
     */
    private boolean loading;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // SwipeRefreshLayout drives a single child, so the list and the text share one frame; the
        // text is added second so it draws on top.
        FrameLayout content = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(View.GONE);
        // -1 is MATCH_PARENT for both width and height.
        content.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
        content.addView(stateView, new FrameLayout.LayoutParams(-1, -1));
        addView(content);
        // The pull gesture always runs refresh(); the screen's own listener is kept separately and
        // reached from there.
        super.setOnRefreshListener(this::refresh);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) false means the list can go no further down. Nothing is
                // asked during a refresh, with load-more off, before a page reported more, while a
                // load is pending, or with no listener.
                if (!view.canScrollVertically(1) && loadMoreEnabled && hasMore && !loading && !isRefreshing() && listener != null) {
                    loading = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    private void refresh() {
        // Hiding the text first lets the list show again while the new first page loads.
        stateView.setVisibility(View.GONE);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void init(boolean loadMoreEnabled, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) {
        this.loadMoreEnabled = loadMoreEnabled;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setupList(boolean loadMoreEnabled, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) { init(loadMoreEnabled, layoutManager, adapter); }

    public void setup(boolean loadMoreEnabled, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) { init(loadMoreEnabled, layoutManager, adapter); }

    public void setUp(boolean loadMoreEnabled, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) { init(loadMoreEnabled, layoutManager, adapter); }

    public void setupRecyclerView(boolean loadMoreEnabled, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) { init(loadMoreEnabled, layoutManager, adapter); }

    public void initRecycler(boolean loadMoreEnabled, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) { init(loadMoreEnabled, layoutManager, adapter); }

    public void initRecyclerView(boolean loadMoreEnabled, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) { init(loadMoreEnabled, layoutManager, adapter); }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        // Only the pull gesture is switched off; load-more checks isRefreshing, not isEnabled, so
        // it keeps working.
        setEnabled(enabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Shows the refresh and asks the screen for the first page. */
    public void autoRefresh() {
        // setRefreshing(true) only shows the spinner and does not call the refresh listener, so
        // refresh() is called directly.
        setRefreshing(true);
        refresh();
    }

    public void startRefresh() { autoRefresh(); }

    /** A page has come: stops the refresh or load, and remembers whether another page may follow. */
    public void setComplete(boolean hasMore) {
        this.hasMore = hasMore;
        finishRefresh();
    }

    public void finishRefresh() {
        setRefreshing(false);
        loading = false;
    }

    public void finishLoading() { finishRefresh(); }

    public void finishLoad() { finishRefresh(); }

    public void stopRefresh() { finishRefresh(); }

    /** Hides the empty text again: the list is shown. */
    public void showContent() {
        stateView.setVisibility(View.GONE);
    }

    public void checkEmpty(List<?> list, int page) { finishLoad(list, page); }

    public void onLoadSuccess(List<?> list, int page) { finishLoad(list, page); }

    /** A page has come as a list: an empty first page shows the empty text, a full one lets the next follow. */
    public void finishLoad(List<?> list, int page) {
        // Examples: page 1 with an empty or null list shows the empty text; page 2 empty calls
        // setComplete(false), keeping the list and stopping further loads; page 3 with 10 items
        // calls setComplete(true). Any non-empty page counts as possibly having more.
        if (page <= 1 && (list == null || list.isEmpty())) {
            showEmpty();
        } else {
            setComplete(list != null && !list.isEmpty());
        }
    }

    public void stopLoading() { finishRefresh(); }

    public void finishRefreshAndLoad() { finishRefresh(); }

    /** Stops the refresh and shows the message, with the picture above it (0 for none). */
    public void showEmpty(String message, int iconRes) {
        // Ends the spinner and clears loading first; hasMore is left as it was.
        finishRefresh();
        stateView.setText(message);
        // The icon goes in the top slot, above the text; 0 sets no drawable there.
        stateView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        stateView.setVisibility(View.VISIBLE);
    }

    public void showEmpty(String message) { showEmpty(message, 0); }

    public void showEmpty() { showEmpty("暂无数据"); }

    public void showEmptyView() { showEmpty(); }

    public void showEmptyMessage(String message) { showEmpty(message); }

    public void showEmptyWithIcon(String message, int iconRes) { showEmpty(message, iconRes); }

    /**
     * A null or empty message falls back to the default failure text.
     */
    public void showError(String message) { showEmpty(message == null || message.isEmpty() ? "加载失败" : message); }

    public void showError() { showError(null); }

    public void setError(String message) { showError(message); }
}
