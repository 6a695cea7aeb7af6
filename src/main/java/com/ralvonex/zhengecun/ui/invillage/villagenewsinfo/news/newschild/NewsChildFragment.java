/*
 * Shows one tab of a paged village news list in a pull-to-refresh list, and opens a detail screen
 * when a row is tapped. The tab index passed to newInstance becomes source. Source 0 loads through
 * the sorted notice endpoint and shows a sort bar, source 1 loads the plain town content list, and
 * any other value loads nothing. A refresh resets page to 1 and replaces the adapter data. A load
 * more asks for page + 1 and appends, bumping page only on success. Picking an option in the sort
 * popup stores a sort order string and triggers a new refresh, so the list restarts in that order.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.news.newschild;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailActivity;

import unnamed.ApiService;
import unnamed.BaseMvpFragment;
import unnamed.BaseQuickAdapter2;
import unnamed.CollectionUtil;
import unnamed.NewsChildAdapter;
import unnamed.NewsChildView;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.UserManager;

public class NewsChildFragment extends BaseMvpFragment<NewsChildPresenter> implements NewsChildView, BaseQuickAdapter2.OnItemClickListener, OnRefreshLoadMoreListener  {

    /**
     * Pull-to-refresh list that owns the RecyclerView setup; the binding class sets it in
     * onCreateView and clears it in onDestroyView.
     */
    public RefreshLayout rvVillageNews;
    public LinearLayout llRootView;
    public LinearLayout llContactView;
    public TextView tvTimeSort;
    public TextView tvReadSort;

    public NewsChildAdapter adapter;
    /**
     * Tab index from the arguments; it selects the endpoint, whether the sort bar is visible and
     * the flag passed to the detail screen.
     */
    public int source;
    public Unbinder unbinder;
    /**
     * Sort order strings sent with every sorted request; both stay null until the user picks an
     * option in the sort popup.
     */
    public String timeSortOrder;
    public String readSortOrder;
    /**
     * Last page loaded successfully. Example: after a refresh page is 1, load more requests 2, and
     * a successful append sets it to 2, so the next load more asks for 3.
     */
    public int page = 1;

    /**
     * Stores the tab position under the "source" key, which parseArguments reads back.
     */
    public static NewsChildFragment newInstance(int position) {
        NewsChildFragment childFragment = new NewsChildFragment();
        Bundle args = new Bundle();
        args.putInt("source", position);
        childFragment.setArguments(args);
        return childFragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493287;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        // Bundle.getInt falls back to 0 when the key is absent, which selects the sorted list with
        // the sort bar.
        this.source = bundle.getInt("source");
    }


    @Override
    public void initView(View view) {
        // Hides the base class title bar and status bar placeholder and turns the title bar off
        // for this fragment.
        titleBar.setVisibility(View.GONE);
        statusBarView.setVisibility(View.GONE);
        setTitleBarEnabled(false);
        adapter = new NewsChildAdapter(this.context);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        // The adapter and layout manager are handed to the refresh layout rather than set on a
        // RecyclerView directly.
        rvVillageNews.setup(true, linearLayoutManager, adapter);
        rvVillageNews.setOnRefreshAndLoadMoreListener(this);
        // The first page is requested by triggering a refresh, which reaches onRefresh through the
        // listener registered just above.
        rvVillageNews.autoRefresh();
        // The sort bar is only shown for source 0
        llContactView.setVisibility(source==0?View.VISIBLE:View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes the adapter's current data, so the tapped row's notice_id is passed on,
        // together with whether this is the source 1 tab.
        int notice_id = adapter.getData().get(position).notice_id;
        CommonDetailActivity.start(this.context, 3, notice_id, source == 1);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page; the response handler then replaces rather
        // than appends because the layout reports that it is refreshing.
        page = 1;
        if (source == 0) {
            loadSortedNews(page, 10);
        } else if (source == 1) {
            loadNews(page, 10);
        }
    }

    /**
     * Requests one page from the sorted notice endpoint with the current village id and both sort
     * orders, observing the result with this fragment as lifecycle owner.
     */
    public final void loadSortedNews(int pageNum, int pageSize) {
        ApiService.getInstance().getNoticeListSorted(UserManager.getInstance().getVillageId(), 2, timeSortOrder, readSortOrder, pageNum, pageSize)
                .observe(this, response -> {

                    if(response.isSuccess()) {
                        // The refreshing state decides between replacing the list, with an
                        // empty-state message when there are no rows, and appending a further
                        // page.
                        if(rvVillageNews.isRefreshing()) {
                            adapter.setNewData(response.data.data);
                            if(CollectionUtil.isEmpty(response.data.data)) {
                                rvVillageNews.showEmpty("当前暂无新闻");
                            }
                        } else {
                            // page moves forward only on a successful append, so a failed load
                            // more asks for the same page next time.
                            page++;
                            adapter.addData(response.data.data);
                        }
                        // A full page of 10 means more items may follow
                        rvVillageNews.setComplete(response.data.data == null || response.data.data.size() != 10 ? false : true);
                    } else {
                        // On failure the server message is shown in the list's error state and
                        // page is left unchanged.
                        rvVillageNews.showError(response.message);
                    }
                });
    }

    /**
     * Same flow as loadSortedNews, but against the town content list and without sort parameters;
     * used for source 1.
     */
    public final void loadNews(int pageNum, int pageSize) {
        ApiService.getInstance().getTownContentList(UserManager.getInstance().getVillageId(), 2, pageNum, pageSize)
                .observe(this, response -> {
                    if(response.isSuccess()) {
                        if(rvVillageNews.isRefreshing()) {
                            adapter.setNewData(response.data.data);
                            if(CollectionUtil.isEmpty(response.data.data)) {
                                rvVillageNews.showEmpty("当前暂无新闻");
                            }
                        } else {
                            page++;
                            adapter.addData(response.data.data);
                        }
                        // A full page of 10 means more items may follow
                        rvVillageNews.setComplete(response.data.data == null || response.data.data.size() != 10 ? false : true);
                    } else {
                        rvVillageNews.showError(response.message);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one loaded; page itself is only advanced when the
        // response arrives.
        if (source == 0) {
            loadSortedNews(page + 1, 10);
        } else if (source == 1) {
            loadNews(page + 1, 10);
        }
    }


    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // Bound to both sort labels by the view binding class. Each label builds its own
        // two-option list, with type 0 for time and 1 for read state.
        switch (view.getId()) {
            case R.id.tvTimeSort:
                String[] times = new String[]{"时间降序","时间升序"};
                showSortPopup(0, times);
                break;
            case R.id.tvReadSort:
                String[] reads = new String[]{"未读优先","已读优先"};
                showSortPopup(1, reads);
                break;
        }
    }


    public final void showSortPopup(int type, String[] data) {
        // The popup is built and shown 100 ms later through a Handler on the calling thread's
        // looper.
        new Handler().postDelayed(() -> {
            XPopup.Builder builder = new XPopup.Builder(NewsChildFragment.this.context);
            builder.hasShadowBg((Boolean) false);
            builder.borderRadius(0.0f);
            builder.dismissOnTouchOutside(true);
            builder.isDestroyOnDismiss(true);
            builder.popupWidth(ScreenUtils.getScreenWidth(NewsChildFragment.this.context));
            // Anchored to the sort bar and sized to the full screen width.
            builder.atView(llContactView);
            builder.asAttachList(data, null, (index, item) -> {
                        // The order is stored and a refresh requested before the label changes;
                        // the chosen item then replaces the tapped label's text and marks it
                        // selected.
                        updateSortOrder(type, index, item);

                        switch (type) {
                            case 0:
                                tvTimeSort.setSelected(true);
                                tvTimeSort.setText(item);
                                break;
                            case 1:
                                tvReadSort.setSelected(true);
                                tvReadSort.setText(item);
                                break;
                        }
                    }, 0, 0, 3)
                    .show();
        }, 100);
    }


    /**
     * Maps a popup choice to a sort string. For time, index 0 gives desc and 1 gives asc. For read
     * state, index 0 gives asc and 1 gives desc. Any other type or index leaves the orders as they
     * were but still refreshes.
     */
    public final void updateSortOrder(int type, int index, String item) {

        switch (type) {
            case 0:
                switch (index) {
                    case 0:
                        timeSortOrder = "desc";
                        break;
                    case 1:
                        timeSortOrder = "asc";
                        break;
                }
                break;
            case 1:
                switch (index) {
                    case 0:
                        readSortOrder = "asc";
                        break;
                    case 1:
                        readSortOrder = "desc";
                        break;
                }
                break;
        }


        // Refreshing resets page to 1, so the newly ordered list starts from the top.
        rvVillageNews.autoRefresh();
    }
}
