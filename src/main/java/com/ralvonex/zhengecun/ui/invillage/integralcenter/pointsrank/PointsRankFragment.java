/*
 * Shows a village's points ranking: the current user's avatar, name, rank, points and optional
 * label in a collapsing header, and the ranked list in a RecyclerView. The village id goes from
 * newInstance through the fragment arguments to parseArguments, and then to both
 * PointsRankPresenter.loadPointsRank calls: one in initView and one on each pull-to-refresh. The
 * presenter answers through showPointsRank or showError, then finishRefresh. ButterKnife fills the
 * view fields in onCreateView and clears them in onDestroyView.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsrank;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import unnamed.BaseFragment2;
import unnamed.FragmentNavigator;
import unnamed.ImageLoader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PointsRankAdapter;
import unnamed.PointsRankData;
import unnamed.PointsRankView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringUtils2;

public class PointsRankFragment extends BaseFragment2<PointsRankPresenter> implements PointsRankView {


    /**
     * Handle returned by ButterKnife.bind; onDestroyView unbinds through it, which sets every
     * bound view field below back to null.
     */
    public Unbinder unbinder;
    public ImageView ivBackground;
    public ImageView ivAvatar;
    public TextView tvName;
    public TextView tvTotalPoints;
    public TextView tvAllVillagerPoints;
    public TextView tvRank;

    public ImageView ibBack;
    public TextView toolbarTitletv;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public AppBarLayout appBarLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout mRefreshLayout;
    public ImageView labelIcon;
    public TextView labelName;
    public ConstraintLayout layout;
    /**
     * Read from the "village_id" argument in parseArguments and passed unchanged to every ranking
     * request.
     */
    private String villageId;
    /**
     * Created in initView; showPointsRank replaces its rows only when the chart list it receives
     * is not reported empty.
     */
    private PointsRankAdapter adapter;

    public PointsRankFragment() {
    }

    /**
     * The "village_id" key written here must match the key parseArguments reads back.
     */
    public static PointsRankFragment newInstance(String villageId) {
        PointsRankFragment fragment = new PointsRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("village_id", villageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showError(String msg) {
        // Clears the loading indicator started in initView before the failure message is shown as
        // a toast.
        hideLoading();
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return 2131493232;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        villageId = bundle.getString("village_id");
    }

    @Override
    public void initView(View view) {
        titleText.setText("能量排行");
        // The layout has its own collapsing toolbar, so the inherited status bar view and title
        // bar are hidden.
        statusBarView.setVisibility(View.GONE);
        titleBar.setVisibility(View.GONE);
        adapter = new PointsRankAdapter(activity);
        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        mRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is active; load-more and auto load-more are both switched off, so
        // the list is never paged.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the same village without showing the loading indicator; the presenter's
                // onFinish callback ends the refresh animation through finishRefresh.
                presenter.loadPointsRank(villageId);
            }
        });


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and falls to minus
                // getTotalScrollRange() when it is fully collapsed. With a range of 300, offset 0
                // hides the toolbar title, -300 shows it, and -150 matches neither branch, so the
                // title keeps its previous visibility.
                if (verticalOffset == 0) {
                    toolbarTitletv.setVisibility(View.INVISIBLE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    toolbarTitletv.setVisibility(View.VISIBLE);
                }
            }
        });
        // The indicator opened here is closed by showPointsRank or showError once the request on
        // the next line gets an answer.
        showLoading("加载中..");
        presenter.loadPointsRank(villageId);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root view returned by super.onCreateView, and the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, so no view may be touched after this
        // point. A second unbind would throw IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showPointsRank(PointsRankData data) {
        // The loading indicator is hidden 300 ms later rather than at once. Each call creates a
        // new Handler on the calling thread's Looper.
        new Handler().postDelayed(this::hideLoading, 300);
        ImageLoader.loadWithBorder(activity, ivAvatar, data.mine_points.avatar, 4.0F,
                activity.getResources().getColor(2131099774));
        tvName.setText(StringUtils2.isEmpty(data.mine_points.fullname) ? "" : data.mine_points.fullname);
        tvRank.setText(StringUtils2.isEmpty(data.mine_points.rank) ? "" : data.mine_points.rank);
        // Total points take precedence over show_points. A total of "120" shows "120工分". An empty
        // total with show_points "80" shows "80工分". Both empty leave the text blank.
        if (StringUtils2.isEmpty(data.mine_points.total_points)) {
            if (StringUtils2.isEmpty(data.mine_points.show_points)) {
                tvTotalPoints.setText("");
            } else {
                tvTotalPoints.setText(data.mine_points.show_points + "工分");
            }
        } else {
            tvTotalPoints.setText(data.mine_points.total_points + "工分");
        }
        // An empty total is shown as 0 rather than left blank.
        tvAllVillagerPoints.setText(StringUtils2.isEmpty(data.total) ? "共同工分总: 0" : "共同工分总: " + data.total);

        // When StringUtils2.isEmptyList reports the list empty, the adapter keeps its previous
        // rows, so a refresh that returns no rows leaves the old ranking on screen.
        if (!StringUtils2.isEmptyList(data.chart_list)) {
            adapter.setItems(data.chart_list);
        }
        // The label row (icon, name, color) is hidden when label_name is null or empty;
        // TextUtils.isEmpty treats both cases alike.
        if (TextUtils.isEmpty(data.mine_points.label_name)) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            labelName.setText(data.mine_points.label_name);
            ImageLoader.load(labelIcon, data.mine_points.icon);
            // Without a server color the label uses a fixed color resource. Otherwise the server's
            // string goes through Color.parseColor, which accepts forms such as "#RRGGBB".
            if (TextUtils.isEmpty(data.mine_points.color)) {
                labelName.setTextColor(getResources().getColor(2131099723));
            } else {
                try {
                    labelName.setTextColor(Color.parseColor(data.mine_points.color));
                } catch (Exception e) {
                    // an unparsable color keeps the current text color
                }
            }
        }

    }

    /**
     * Called by the back-button listener set in PointsRankFragment_ViewBinding; it passes this
     * fragment's manager to FragmentNavigator.pop.
     */
    public void onViewClicked() {
        FragmentNavigator.pop(getFragmentManager());
    }
}
