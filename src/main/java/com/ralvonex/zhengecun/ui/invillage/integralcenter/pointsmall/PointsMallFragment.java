/*
 * Shows a village's points total above a two-column grid of goods that can be refreshed and paged,
 * and lets the user open a goods item or redeem it. A pull-to-refresh reloads the points and page
 * 1 through PointsMallPresenter, and a load-more asks for the next page. The presenter calls back
 * into the PointsMallView methods here, which fill or extend the adapter and close the refresh or
 * load-more indicator. pageNum is shared state: it is advanced before a load-more request, rolled
 * back when that request fails, and read by the callbacks to tell page 1 from later pages.
 * Redeeming goes through a confirm dialog and a direct API call, and an EventBus redeem-success
 * event starts a fresh refresh.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsmall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.redeem.RedeemFragment;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.redeem.RedeemSuccessFragment;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.redeemhistory.RedeemHistoryFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.BackToPointsMallEvent;
import unnamed.BooleanMarker;
import unnamed.BaseFragment2;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.GoodsAdapter;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.GoodsListResponse;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PointsMallView;
import unnamed.PointsResponse;
import unnamed.RedeemSuccessEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AutherDetailData;

@BooleanMarker(true)
public class PointsMallFragment extends BaseFragment2<PointsMallPresenter>
        implements PointsMallView, GoodsAdapter.OnGoodsItemClickListener {

    public ImageView ivBackground;
    public TextView tvNum;
    public LinearLayout llMyPoints;
    public ImageView ibBack;
    public TextView toolbarTitle;
    public ImageView ibHistory;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public AppBarLayout appBarLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout mRefreshLayout;
    public ImageView ivNodata;
    public TextView tvEmpty;
    public LinearLayout llNodata;
    /**
     * Both ids come from the arguments set by newInstance; villageId scopes the points and
     * goods-list requests, and familyId goes with orders and the redeem screen.
     */
    private String villageId;
    private String familyId;
    /**
     * Page the last goods request asked for; 1 means the list is being replaced rather than
     * extended. pageSize 10 is sent with every goods request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private GoodsAdapter adapter;
    /**
     * Set by showRedeemConfirm to the shown dialog so its button callbacks can dismiss it.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Last total received in showTotalPoints, passed on to the detail screen; it stays 0 until the
     * first points response arrives.
     */
    private int totalPoints;
    /**
     * Binding returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    public PointsMallFragment() {
    }

    /**
     * Stores the village and family ids under the keys that readArguments reads back; changing a
     * key in only one place would leave the matching field null.
     */
    public static PointsMallFragment newInstance(String str, String str2) {
        Bundle arguments = new Bundle();
        arguments.putString("village_id", str);
        arguments.putString("family_id", str2);

        PointsMallFragment fragment = new PointsMallFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        villageId = arguments.getString("village_id");
        familyId = arguments.getString("family_id");
    }

    @Override
    public int getLayoutId() {
        return 2131493231;
    }

    @Override
    public void initView(View view) {
        // The inherited empty and loading views stay hidden, because this screen uses its own
        // no-data panel (llNodata) instead.
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        adapter = new GoodsAdapter(context);
        adapter.setOnGoodsItemClickListener(this);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        StaggeredGridLayoutManager staggeredGridLayoutManager
                = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Only the two end positions change the toolbar. Offset 0 means fully expanded,
                // and an offset whose size reaches getTotalScrollRange (e.g. -300 with a range of
                // 300) means fully collapsed. Offsets in between keep whatever the last end state
                // set.
                if (verticalOffset == 0) {
                    //展开状态
                    toolbarTitle.setVisibility(View.GONE);
                    ibBack.setImageResource(2131231119);
                    ibHistory.setImageResource(2131231482);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //折叠状态
                    toolbarTitle.setVisibility(View.VISIBLE);
                    ibBack.setImageResource(2131231122);
                    ibHistory.setImageResource(2131231482);
                }
            }
        });

        mRefreshLayout.setRefreshHeader(new MaterialHeader(context));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context).setFinishDuration(0));
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        // autoRefresh plays the header animation and then calls the onRefresh listener set just
        // below, which gives the first load of the points and page 1.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads the points with flag 0 and restarts paging at 1, so
                // showGoodsList replaces the list instead of appending to it.
                presenter.loadTotalPoints(villageId, 0);

                pageNum = 1;
                presenter.loadGoodsList(villageId, pageNum, pageSize);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increment: after page 1 has loaded, this requests page 2, and pageNum
                // already reads 2 when the callbacks run. If the request fails, onGoodsListError
                // undoes the step.
                presenter.loadGoodsList(villageId, ++pageNum, pageSize);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Binding runs on the view the base class returns, so the public view fields are usable
        // only after this. The EventBus registration is paired with the unregister in
        // onDestroyView, because registering the same subscriber twice throws.
        View view = super.onCreateView(inflater, viewGroup, bundle);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Click target for both toolbar buttons, wired in PointsMallFragment_ViewBinding. 2131297020
     * is the id bound to ibBack and 2131297023 the one bound to ibHistory; any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297020:
                goBack();
                return;
            case 2131297023:
                // The history screen is added on top of this fragment in the activity container,
                // for the same village.
                FragmentNavigator.addFragment(getFragmentManager(), RedeemHistoryFragment.newInstance(villageId), BaseActivity.containerId);
                return;
        }
    }

    /**
     * Delivered on the main thread, so the refresh animation and the requests it leads to start
     * from the UI thread. The refresh reloads both the points and page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redeemSuccess(RedeemSuccessEvent event) {
        mRefreshLayout.autoRefresh();
    }

    /**
     * Handled on the main thread by popping the back stack of the same fragment manager this
     * fragment uses to add its child screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backToPointsMall(BackToPointsMallEvent event) {
        FragmentNavigator.popBackStack(getFragmentManager());
    }

    @Override
    public void showTotalPoints(PointsResponse data) {
        // The total is kept as well as shown, so that onGoodsDetailClick can pass it on.
        tvNum.setText(String.valueOf(data.total_points));
        totalPoints = data.total_points;
    }

    @Override
    public void onTotalPointsError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showGoodsList(GoodsListResponse data) {
        // When StringUtils2.isEmpty reports no items on page 1, the grid is swapped for the
        // no-data panel. On a later page, an empty result leaves the loaded items and the views
        // unchanged.
        if (StringUtils2.isEmpty(data.data)) {
            if (pageNum == 1) {
                recyclerView.setVisibility(View.GONE);
                llNodata.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);

            // Page 1 replaces the adapter contents, so a refresh drops stale items. Later pages
            // append, e.g. page 2's items are added after page 1's.
            if (pageNum == 1) {
                adapter.clearData();
                adapter.setNewData(data.data);
            } else {
                adapter.addData(data.data);
            }
        }
    }

    @Override
    public void onGoodsListError(String errorMsg) {
        showToast(errorMsg);
        // Only a failed load-more is rolled back: pageNum 3 drops to 2, so the next load-more asks
        // for page 3 again. The load-more indicator is closed here directly, because the decrement
        // can bring pageNum back to 1, where onRequestFinished would choose finishRefresh.
        if (pageNum > 1) {
            mRefreshLayout.finishLoadMore();
            pageNum--;
        }
    }

    @Override
    public void onRequestFinished() {
        // pageNum decides which indicator to close: 1 means the request came from a refresh, and
        // anything higher means it came from a load-more.
        if (pageNum == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onGoodsDetailClick(int position) {
        // Reads the tapped item from the adapter's current list by position. The redeem screen
        // receives the goods id, the item's own village id, the cached total as text and the
        // family id.
        int goodsId = ((GoodsListResponse.Item) adapter.getData().get(position)).id;
        String villgId = ((GoodsListResponse.Item) adapter.getData().get(position)).village_id;
        String points = String.valueOf(totalPoints);
        String familyId = this.familyId;

        FragmentNavigator.addFragment(getFragmentManager(), RedeemFragment.newInstance(goodsId, villgId, points, familyId), BaseActivity.containerId);
    }

    @Override
    public void onExchangeClick(int position) {
        int goodsId = ((GoodsListResponse.Item) adapter.getData().get(position)).id;
        String villgId = ((GoodsListResponse.Item) adapter.getData().get(position)).village_id;
        // Exchanging from the list asks for confirmation first; the order is placed only from the
        // dialog's confirm button.
        showRedeemConfirm(villgId, goodsId);
    }

    /**
     * The listener dismisses through the confirmDialog field, which builder.show() assigns before
     * any button can be tapped. On confirm, the exchange request starts before the dialog closes.
     */
    public final void showRedeemConfirm(final String villgId, final int goodsId) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setMessage("确认兑换该商品？");
        builder.setTextColor(getResources().getColor(2131100030));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                exchangeGoods(villgId, goodsId);
                confirmDialog.dismiss();
            }
        });
        confirmDialog = builder.show();
    }

    /**
     * The parameter villageId comes from the goods item, shadows the field, and is the village the
     * order is placed under. The success path uses PointsMallFragment.this.villageId for the
     * points reload and the success screen. The loading indicator shown first is hidden in
     * onFinish.
     */
    public void exchangeGoods(String villageId, int goodsId) {
        showLoading("兑换中..");

        ApiClient.getApi().createIntegralOrder(villageId, goodsId, 1, familyId)
                .enqueue(new ApiCallback<AutherDetailData>() {
                    @Override
                    public void onSuccess(AutherDetailData data) {
                        // Reloads the points so the header shows the new total, then adds the
                        // success screen on top.
                        presenter.loadTotalPoints(PointsMallFragment.this.villageId, 0);

                        FragmentNavigator.addFragment(getFragmentManager(), RedeemSuccessFragment.newInstance(PointsMallFragment.this.villageId), BaseActivity.containerId);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
    }
}
