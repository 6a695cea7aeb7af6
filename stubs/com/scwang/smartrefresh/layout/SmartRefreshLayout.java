/*
 * Stand-in for smartrefresh 1.x's SmartRefreshLayout (com.scwang.smartrefresh, 1.x not served): over
 * SwipeRefreshLayout, a pull on the content asks the refresh listener for the first page; scrolling the
 * content to its end asks the load-more listener for the next one while more may follow; a footer
 * (RefreshFooter) under the content says so. Header views stand for the style only: the spinner is
 * SwipeRefreshLayout's own.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private final int ownChildren;
    private LinearLayout wrapper;
    private View content;
    private View footer;
    // the inherited SwipeRefreshLayout.OnRefreshListener hides the import: named in full
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean loadMoreEnabled = true;
    private boolean noMoreData;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ownChildren = getChildCount();
        super.setOnRefreshListener(this::startRefresh);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpContent();
    }

    @Override
    protected void onAttachedToWindow() {
        setUpContent();
        super.onAttachedToWindow();
    }

    /** Puts the content and the footer in one column that SwipeRefreshLayout pulls; drops header views. */
    private void setUpContent() {
        if (wrapper != null || getChildCount() <= ownChildren) return;
        for (int i = getChildCount() - 1; i >= ownChildren; i--) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                removeViewAt(i);
            } else if (child instanceof RefreshFooter) {
                removeViewAt(i);
                footer = child;
            } else {
                content = child;
            }
        }
        if (content == null) return;
        removeView(content);
        wrapper = new LinearLayout(getContext());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (footer != null) {
            wrapper.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addView(wrapper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        RecyclerView list = findList(content);
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1)) startLoadMore();
                }
            });
        } else {
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (y > oldY && !v.canScrollVertically(1)) startLoadMore();
            });
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    @Override
    public boolean canChildScrollUp() {
        return content != null ? content.canScrollVertically(-1) : super.canChildScrollUp();
    }

    private void startRefresh() {
        if (state != RefreshState.None || refreshListener == null) {
            setRefreshing(state == RefreshState.Refreshing);
            return;
        }
        state = RefreshState.Refreshing;
        setNoMoreData(false);
        refreshListener.onRefresh(this);
    }

    private boolean startLoadMore() {
        if (!loadMoreEnabled || noMoreData || state != RefreshState.None || loadMoreListener == null) return false;
        state = RefreshState.Loading;
        updateFooter();
        loadMoreListener.onLoadMore(this);
        return true;
    }

    private void updateFooter() {
        if (footer instanceof RefreshFooter) {
            ((RefreshFooter) footer).onStateChanged(state == RefreshState.Loading, noMoreData);
        }
    }

    // listeners

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    // header and footer

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        // The header passed is discarded; smartrefresh 1.x adds it as the view shown during the
        // pull.
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        setUpContent();
        if (wrapper != null && footer != null) wrapper.removeView(footer);
        footer = (View) refreshFooter;
        if (wrapper != null) {
            wrapper.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        updateFooter();
        return this;
    }

    // settings

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    // look-only settings of the real layout's drag animations, which this stand-in does not draw

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        // Ignored here: load-more always starts when the content reaches its end, whereas in
        // smartrefresh 1.x false makes the user pull the footer up to start it.
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    /**
     * Ignored here: content too short to scroll sends no downward scroll, so only autoLoadMore can
     * start load-more; the library's setting lets such content load more by pulling up.
     */
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        return this;
    }

    // states

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !isEnabled()) return false;
        setRefreshing(true);
        post(this::startRefresh);
        return true;
    }

    public boolean autoLoadMore() {
        return startLoadMore();
    }

    /** Ends whichever of refresh and load-more is running. */
    public SmartRefreshLayout closeHeaderOrFooter() {
        return state == RefreshState.Loading ? finishLoadMore() : finishRefresh();
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) state = RefreshState.None;
        setRefreshing(false);
        return this;
    }

    /**
     * success is ignored; in smartrefresh 1.x false makes the header show a failed refresh.
     */
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) state = RefreshState.None;
        updateFooter();
        return this;
    }

    /**
     * success is ignored; in smartrefresh 1.x false makes the footer show a failed load.
     */
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        updateFooter();
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public RefreshState getState() {
        return state;
    }
}
