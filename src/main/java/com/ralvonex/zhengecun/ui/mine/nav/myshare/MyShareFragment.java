/*
 * Shows share totals for today or this month and a paged list of shared goods, where each row
 * leads to its audience. initView sets up the adapter and the pull-to-refresh, then asks the
 * presenter for today's totals and for page 1. The presenter answers through the MyShareView
 * callbacks. Goods arrive grouped by date, and onShareRecords flattens them, replacing the list
 * for page 1 and appending for later pages. pageNo holds the last page shown, so load-more asks
 * for pageNo + 1 and only a reply moves it.
 */
package com.ralvonex.zhengecun.ui.mine.nav.myshare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.mine.nav.myshare.myaudience.MyAudienceFragment;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment2;
import unnamed.BaseQuickAdapter2;
import unnamed.FragmentNavigator;
import unnamed.ImageLoader;
import unnamed.MyShareView;
import unnamed.PagedResponse;
import unnamed.ShareDetailResp;
import unnamed.ShareInfoResp;
import unnamed.StringUtils2;

/**
 * 我的分享: what one's shares brought today or this month (shares, visitors, orders), and the goods one shared,
 * day by day; a goods opens who looked at it.
 */
public class MyShareFragment extends BaseFragment2<MySharePresenter> implements MyShareView {

    /**
     * Period code for loadShareInfo, used at start and by the today toggle.
     */
    public static final int TODAY = 1;
    /**
     * Period code sent by the month toggle.
     */
    public static final int MONTH = 2;
    /**
     * Rows per page in every records request.
     */
    public static final int PAGE_SIZE = 10;

    public ImageView ivBackground;
    public ImageView ivToday;
    public ImageView ivMonth;
    public TextView tvShare;
    public TextView tvShareCount;
    public TextView tvAudience;
    public TextView tvAudienceCount;
    public TextView tvOrder;
    public TextView tvOrderCount;
    public ImageView ibBack;
    public SyBoldTextView toolbarTitletv;
    public LinearLayout llAudience;
    public RecyclerView recyclerView;
    public SmartRefreshLayout mRefreshLayout;
    public TextView tvEmpty;
    public LinearLayout llNodata;

    /**
     * Kept from onCreateView so onDestroyView can release the bound views.
     */
    public Unbinder unbinder;
    public BaseQuickAdapter2<PagedResponse.DateGroup.GoodsInfo> adapter;
    /**
     * Last page shown. It starts at 1 and is set back to 1 on refresh and on any reply at or below
     * page 1.
     */
    public int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_share;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment to the view the base class inflated, and keeps the Unbinder for
        // teardown.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base teardown, which relies on unbinder having been
        // set in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void initView(View view) {
        // The layout carries its own toolbar, so the base title bar is turned off and the title
        // goes into toolbarTitletv instead.
        setTitleBarEnabled(false);
        toolbarTitletv.setText("我的分享");
        adapter = new BaseQuickAdapter2<PagedResponse.DateGroup.GoodsInfo>(context, R.layout.item_share_goods) {
            @Override
            public void convert(View itemView, PagedResponse.DateGroup.GoodsInfo item, int position) {
                // Each row shows the image, the name and a price line joined as text, so price 9.9
                // with commission 1 reads "¥9.9  佣金¥1".
                ImageLoader.load(context, itemView.findViewById(R.id.iv_image), item.goods_master_image);
                ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.goods_name);
                ((TextView) itemView.findViewById(R.id.tv_price)).setText("¥" + item.goods_price + "  佣金¥" + item.goods_commission);
            }
        };
        // A row opens the audience list for that goods, keyed by its ssg_id. The position indexes
        // the adapter's current data.
        adapter.setOnItemClickListener((v, position) -> FragmentNavigator.addFragment(getFragmentManager(),
                MyAudienceFragment.newInstance(adapter.getData().get(position).ssg_id), BaseActivity.containerId));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 before loading makes onShareRecords replace the list instead of
            // appending to it.
            pageNo = 1;
            presenter.loadRecords(pageNo, PAGE_SIZE);
        });
        // Load-more asks for the next page but leaves pageNo alone. pageNo only moves when the
        // reply arrives with its current_page.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.loadRecords(pageNo + 1, PAGE_SIZE));
        presenter.loadShareInfo(TODAY);
        presenter.loadRecords(pageNo, PAGE_SIZE);
    }

    /**
     * Handles the period toggles, the back button and the audience row. Other ids fall through and
     * do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_today:
                presenter.loadShareInfo(TODAY);
                break;
            case R.id.iv_month:
                presenter.loadShareInfo(MONTH);
                break;
            case R.id.ib_back:
                pop();
                break;
            case R.id.ll_audience:
                // Passes an empty id, whereas a goods row passes its own ssg_id.
                FragmentNavigator.addFragment(getFragmentManager(), MyAudienceFragment.newInstance(""), BaseActivity.containerId);
                break;
        }
    }

    @Override
    public void onShareInfo(ShareInfoResp shareInfo) {
        // Counts are written through String.valueOf as they come, with no grouping.
        tvShareCount.setText(String.valueOf(shareInfo.share_num));
        tvAudienceCount.setText(String.valueOf(shareInfo.visitor_num));
        tvOrderCount.setText(String.valueOf(shareInfo.order_num));
    }

    @Override
    public void onShareInfoFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onShareRecords(PagedResponse records) {
        // Date groups are flattened into one list. A null data list or a group with null info adds
        // nothing, so an empty page gives an empty list.
        List<PagedResponse.DateGroup.GoodsInfo> goods = new ArrayList<>();
        if (records.data != null) {
            for (PagedResponse.DateGroup group : records.data) {
                if (group.info != null) {
                    goods.addAll(group.info);
                }
            }
        }
        // current_page 1 or lower means a fresh first page, so the list is replaced and pageNo
        // reset. For example, current_page 3 appends the rows and sets pageNo to 3, so the next
        // load-more asks for 4.
        if (records.current_page <= 1) {
            pageNo = 1;
            adapter.setNewData(goods);
        } else {
            pageNo = records.current_page;
            adapter.addData(goods);
        }
        // Emptiness is checked on all rows held, not just this page, so an empty later page keeps
        // the list visible.
        boolean empty = StringUtils2.isEmpty(adapter.getData());
        llNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
        tvEmpty.setText(empty ? "暂无分享记录" : "");
        // Load-more stops once current_page reaches last_page. For example, page 2 of 2 stops it
        // and page 1 of 3 keeps it on.
        mRefreshLayout.setNoMoreData(records.current_page >= records.last_page);
    }

    @Override
    public void onShareRecordsFailed(String msg) {
        // A failed load shows the no-data panel with the message but leaves the existing rows and
        // pageNo unchanged.
        llNodata.setVisibility(View.VISIBLE);
        tvEmpty.setText(msg);
    }

    @Override
    public void onShareRecordsFinished() {
        // Ends both the refresh and the load-more indicator, since this one callback closes either
        // kind of load.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onShareDetail(String type, ShareDetailResp detail) {
        // Writes the same three counters as onShareInfo. The type argument is not used here.
        tvShareCount.setText(String.valueOf(detail.share_num));
        tvAudienceCount.setText(String.valueOf(detail.visitor_num));
        tvOrderCount.setText(String.valueOf(detail.order_num));
    }

    @Override
    public void onShareDetailFailed(String type, String msg) {
        showToast(msg);
    }
}
