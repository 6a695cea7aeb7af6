/*
 * Shows a pull-to-refresh, pageable list of notices in one of three modes chosen by the source
 * argument, with optional sorting by time and read status. The RefreshLayout's refresh and
 * load-more callbacks request page 1 or the next page. Source 2 fetches directly through
 * ApiClient; the other sources go through AnnouncementChildPresenter, which calls back
 * onNoticesLoaded or showError. Both result paths follow one rule: replace the list while
 * refreshing, otherwise append and advance page, then report whether a full page of 10 arrived.
 * Picking a sort option updates the order strings and triggers a refresh, so the list reloads from
 * page 1.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement.announcementchild;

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
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailActivity;

import unnamed.AnnouncementChildAdapter;
import unnamed.AnnouncementChildView;
import unnamed.ApiClient;
import unnamed.BaseFragment2;
import unnamed.BaseQuickAdapter2;
import unnamed.NoticeItem;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.PageResult;
import unnamed.PopupBuilder;
import unnamed.StringUtils2;
import unnamed.UserManager;

public class AnnouncementChildFragment extends BaseFragment2<AnnouncementChildPresenter>
        implements AnnouncementChildView, BaseQuickAdapter2.OnItemClickListener, OnRefreshLoadMoreListener {
    /**
     * Bound by the view binding; it hosts the list, the refresh and load-more gestures, and the
     * empty and error states.
     */
    public RefreshLayout rvAnnouncement;

    public Unbinder unbinder;
    public AnnouncementChildAdapter adapter;
    /**
     * Number of the last page loaded successfully; refresh resets it to 1 and each appended page
     * raises it by one, so load-more always asks for page + 1.
     */
    public int page = 1;
    /**
     * Read from the arguments. The values 0, 1 and 2 select the list mode in initView; 2 also
     * moves loading to requestNotices and passes true to the detail screen.
     */
    public int source;

    public LinearLayout llRootView;
    public LinearLayout llContactView;

    public String villageId;
    public TextView tvTimeSort;
    public TextView tvReadSort;

    /**
     * Sort strings sent with each presenter request; they stay null until the user picks an
     * option, then hold "asc" or "desc".
     */
    public String timeSortOrder;
    public String readSortOrder;
    /**
     * Set by initView from source (0 for source 0, -1 for sources 1 and 2) and sent unchanged to
     * the presenter.
     */
    public int typeFilter;
    /**
     * Set by initView from source (0 or 1) and passed as the presenter's readStatus argument.
     */
    public int listMode;

    /**
     * The keys written here must match the ones initArguments reads back.
     */
    public static AnnouncementChildFragment newInstance(int source, String villageId) {
        AnnouncementChildFragment fragment = new AnnouncementChildFragment();
        Bundle args = new Bundle();
        args.putInt("source", source);
        args.putString("village_id", villageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493145;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        // A missing key yields the Bundle default, so source falls back to 0 and villageId to
        // null.
        source = savedInstanceState.getInt("source");
        villageId = savedInstanceState.getString("village_id");
    }

    /**
     * Maps a popup choice onto a sort string. For time sorting, index 0 means "desc" and 1 means
     * "asc"; for read sorting, index 0 means "asc" and 1 means "desc". Any other index or sortType
     * leaves the values as they were, and item is not used here. The refresh it triggers reloads
     * from page 1 with the new order.
     */
    public final void applySortOrder(int sortType, int position, String item) {
        if (sortType == 0) {
            timeSortOrder = position == 0 ? "desc" : position == 1 ? "asc" : timeSortOrder;
        } else if (sortType == 1) {
            readSortOrder = position == 0 ? "asc" : position == 1 ? "desc" : readSortOrder;
        }
        rvAnnouncement.autoRefresh();
    }


    @Override
    public void loadData() {
        // Load-more path: asks for the page after the last loaded one, e.g. page 2 when page is 1;
        // page itself is raised only once the result arrives.
        if (source == 2) {
            requestNotices(page + 1, 10);
        } else {
            presenter.loadNotices(context, villageId, 1, listMode, typeFilter, timeSortOrder, readSortOrder,
                    page + 1, 10);
        }
    }

    /**
     * Source-2 loader that bypasses the presenter. The village id comes from UserManager rather
     * than the villageId field, and the callback runs only while this fragment's lifecycle is
     * active. The parameter page shadows the field, which is why the field is updated through
     * this.page below.
     */
    public final void requestNotices(int page, int pageSize) {
        ApiClient.getApi().getTownContentList(UserManager.getInstance().getVillageId(), 1, page, pageSize)
                .observe(this, reponse -> {
                    if (reponse.isSuccess()) {
                        // A refresh replaces the list and may show the empty state; a load-more
                        // result is appended and only then counts as a loaded page.
                        if (rvAnnouncement.isRefreshing()) {
                            adapter.setData(reponse.data.data);
                            if (StringUtils2.isEmpty(reponse.data.data)) {
                                rvAnnouncement.showEmpty("当前暂无通知公告");
                            }
                        } else {
                            this.page++;
                            adapter.addData(reponse.data.data);
                        }
                        // Exactly 10 items means more may be available; fewer, e.g. 7, or a null
                        // list ends paging.
                        rvAnnouncement.setComplete(reponse.data.data != null && reponse.data.data.size() == 10);
                    } else {
                        rvAnnouncement.showError(reponse.message);
                    }
                });
    }

    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        hideBackButton();
        // Source decides the filters and whether the sort bar is shown, and only source 1 shows
        // it. A source outside 0–2 keeps listMode and typeFilter at 0 and leaves the sort bar as
        // the layout sets it.
        if (source == 0) {
            listMode = 0;
            typeFilter = 0;
            llContactView.setVisibility(View.GONE);
        } else if (source == 1) {
            listMode = 1;
            typeFilter = -1;
            llContactView.setVisibility(View.VISIBLE);
        } else if (source == 2) {
            listMode = 1;
            typeFilter = -1;
            llContactView.setVisibility(View.GONE);
        }
        adapter = new AnnouncementChildAdapter(context);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvAnnouncement.setup(true, layoutManager, adapter);
        rvAnnouncement.setOnRefreshAndLoadMoreListener(this);
        // autoRefresh comes last, so the adapter, the listener and the filters are all in place
        // before onRefresh sends the first request.
        rvAnnouncement.autoRefresh();
    }

    @Override
    public void showError(String errorMsg) {
        rvAnnouncement.showError(errorMsg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView, which inflates the layout the views are looked
        // up in.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; a second call would throw from the binding's
        // unbind.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int position) {
        NoticeItem item = adapter.getData().get(position);
        // Opens the detail screen for the tapped notice; the last flag is true only for source 2.
        CommonDetailActivity.start(context, 1, item.notice_id, source == 2);
    }

    @Override
    public void onRefresh() {
        // Paging is reset before the first page is requested, so the next load-more asks for page
        // 2.
        page = 1;
        if (source == 2) {
            requestNotices(page, 10);
        } else {
            presenter.loadNotices(context, villageId, 1, listMode, typeFilter, timeSortOrder, readSortOrder,
                    page, 10);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // The view binding wires both sort labels to this method; clicks with any other id are
        // ignored.
        switch (view.getId()) {
            case R.id.tv_time_sort:
                showSortDialog(0, new String[]{"时间降序", "时间升序"});
                break;
            case R.id.tv_read_sort:
                showSortDialog(1, new String[]{"未读优先", "已读优先"});
                break;
        }
    }

    public final void showSortDialog(int sortType, String[] option) {
        // The popup is built and shown 100 ms later on the current thread's Handler. It is
        // anchored to the sort bar and as wide as the screen.
        new Handler().postDelayed(() -> {
            PopupBuilder builder = new PopupBuilder(context);
            builder.setHasShadowBg(false);
            builder.borderRadius(0.0F);
            builder.dismissOnTouchOutside(true);
            builder.isDestroyOnDismiss(true);
            builder.maxWidth(ScreenUtils.getScreenWidth(context));
            builder.setAnchor(llContactView);
            builder.setItems(option, null, (position, item) -> {
                // The sort value is set and the refresh started first; then the tapped label is
                // marked selected and shows the chosen text.
                applySortOrder(sortType, position, item);
                switch (sortType) {
                    case 0:
                        tvTimeSort.setSelected(true);
                        tvTimeSort.setText(item);
                        break;
                    case 1:
                        tvReadSort.setSelected(true);
                        tvReadSort.setText(item);
                        break;
                }
            }, 0, 0, 3).show();
        }, 100);
    }

    @Override
    public void onNoticesLoaded(PageResult data) {
        // Same replace-or-append rule as requestNotices, except that the empty state here also
        // shows an icon.
        if (rvAnnouncement.isRefreshing()) {
            adapter.setData(data.data);
            if (StringUtils2.isEmpty(data.data)) {
                rvAnnouncement.showEmptyWithIcon("当前暂无通知公告", 2131231402);
            }
        } else {
            page++;
            adapter.addData(data.data);
        }
        rvAnnouncement.setComplete(data.data != null && data.data.size() == 10);
    }
}
