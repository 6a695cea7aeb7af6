/*
 * Shows a paged list of point records for one village and family, under a title bar that reads the
 * given title followed by "明细". readArguments reads back the arguments set by newInstance.
 * initView then wires up the refresh list and starts the first load, and the refresh and load-more
 * callbacks ask IntegralLogsPresenter for a page, whose outcome comes back through showRecords or
 * showLoadError. All of these share the page field: requests send its current value, and the
 * result handler reads it to decide between replacing and appending. A family id of "0" makes the
 * screen show empty without requesting anything.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;

import unnamed.BaseFragment2;
import unnamed.FragmentNavigator;
import unnamed.IntegralLogsAdapter;
import unnamed.IntegralLogsView;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.PointsRecordResponse;
import unnamed.StringUtils2;

public class IntegralLogsFaragment extends BaseFragment2<IntegralLogsPresenter>
        implements IntegralLogsView, OnRefreshLoadMoreListener {


    public TextView tvIntegral;
    public RefreshLayout rvRecord;

    public String villageId, totalPoints, title;
    public String familyId;
    /**
     * Page number of the latest request, starting at 1. pageSize, 10, is sent with each request
     * and is also used to judge whether a page came back full.
     */
    public int page = 1;
    public int pageSize = 10;
    public IntegralLogsAdapter recordAdapter;
    //声明Unbinder
    public Unbinder unbinder;


    /**
     * The Bundle keys set here must match the ones read in readArguments.
     */
    public static IntegralLogsFaragment newInstance(String villageId, String totalPoints, String familyId, String title) {
        final IntegralLogsFaragment fragment = new IntegralLogsFaragment();
        final Bundle args = new Bundle();
        args.putString("village_id", villageId);
        args.putString("total_points", totalPoints);
        args.putString("family_id", familyId);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493181;
    }

    @Override
    public void showLoadError(String msg) {
        // Undoes the increment made by loadMore. If page 3 fails, the counter goes back to 2 and
        // the next loadMore asks for page 3 again; a failed first page stays at 1.
        if (page > 1) page--;
        rvRecord.showError(msg);
    }

    @Override
    public void loadMore() {
        page++;
        if (presenter != null) {
            presenter.loadIntegralLogs(villageId, familyId, page, pageSize);
        }
    }
    @Override
    public void onRefresh() {
        page = 1;
        if (presenter != null) {
            // Follows the same "0" family rule as initView: a refresh resets to page 1 but shows
            // empty instead of sending a request.
            if (!StringUtils2.isEmpty(familyId) && familyId.equals("0")) {
                rvRecord.showEmpty();
            } else {
                presenter.loadIntegralLogs(villageId, familyId, page, pageSize);
            }

        }
        // This runs whether or not a request was sent; when presenter is null, no request is made
        // at all.
        rvRecord.setComplete(true);
    }

    @Override
    public void initView(View rootView) {
        titleBar.setVisibility(View.VISIBLE);
        titleText.setText(String.format("%s明细", title));
        recordAdapter = new IntegralLogsAdapter();
        LinearLayoutManager recordLayoutManager = new LinearLayoutManager(context);
        rvRecord.setUp(true, recordLayoutManager, recordAdapter);
        rvRecord.setOnRefreshAndLoadMoreListener(this);
        tvIntegral.setText(totalPoints);
        page = 1;
        // familyId 为 "0" 时不请求记录，并关闭下拉刷新
        if (!StringUtils2.isEmpty(familyId) && familyId.equals("0")) {
            rvRecord.showEmpty();
            rvRecord.setRefreshEnabled(false);
        } else {
            rvRecord.autoRefresh();
        }
    }

    @Override
    public void readArguments(Bundle args) {
        super.readArguments(args);
        // A missing village id shows a toast and pops the back stack, but the method goes on and
        // still reads all four keys, leaving null for any key that is absent.
        if (!args.containsKey("village_id")) {
            showToast("数据有误!");
            FragmentNavigator.popBackStack(getFragmentManager());
        }
        villageId = args.getString("village_id");
        totalPoints = args.getString("total_points");
        familyId = args.getString("family_id");
        title = args.getString("title");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the view; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //通过调用Unbinder的unbind()方法，控制Fragment何时与ButterKnife解除绑定。
         unbinder.unbind();
    }
    @Override
    public void showRecords(PointsRecordResponse recordResponse) {
        // On page 1 the adapter's data is replaced, and an empty list also shows the empty
        // message. Later pages are appended instead.
        if (page == 1) {
            recordAdapter.setNewData(recordResponse.data);
            if (StringUtils2.isEmptyList(recordResponse.data)) {
                rvRecord.showEmptyMessage("暂无相关内容");
            }
        } else {
            recordAdapter.addData(recordResponse.data);
        }
        // Passes true only when exactly pageSize records came back: 10 records give true, while 7
        // records or a null list give false.
        rvRecord.setComplete(recordResponse.data != null && recordResponse.data.size() == pageSize);
    }
}
