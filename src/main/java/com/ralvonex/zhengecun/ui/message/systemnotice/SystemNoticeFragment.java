package com.ralvonex.zhengecun.ui.message.systemnotice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import com.ralvonex.zhengecun.R;

import unnamed.BaseFragment2;
import unnamed.MessageReadEvent;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StringUtils2;
import unnamed.SystemNoticeAdapter;
import unnamed.SystemNoticeResponse;
import unnamed.SystemNoticeView;

public class SystemNoticeFragment extends BaseFragment2<SystemNoticePresenter> implements SystemNoticeView,
        OnRefreshLoadMoreListener {

    //refreshlayout

    public RefreshLayout refreshlayout;

    public Unbinder unbinder;
    public SystemNoticeAdapter adapter;

    public int pageIndex = 1;

    /**
     * True until the first response or error arrives. It lets that first load replace the list
     * even though no refresh gesture is running.
     */
    private boolean initialLoad;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_notice;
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
        EventBus.getDefault().post(new MessageReadEvent());
        unbinder.unbind();
    }

    @Override
    public void initView(View contentView) {
        rightButton.setVisibility(View.VISIBLE);
        titleText.setText("系统通知");
        adapter = new SystemNoticeAdapter();

        //refreshlayout
        refreshlayout.setUp(true, new LinearLayoutManager(context),adapter);
        refreshlayout.setOnRefreshAndLoadMoreListener(this);

        pageIndex = 1;
        initialLoad = true;
        // Loads page 1 directly rather than through a refresh, so isRefreshing is false here and
        // initialLoad covers that case.
        presenter.loadNotices("", pageIndex, 10);

    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadNotices("", pageIndex, 10);
        }
    }

    @Override
    public void onLoadMore() {
        if (presenter != null) {
            presenter.loadNotices("", pageIndex + 1, 10);
        }
    }


    @Override
    public void showError(String errorMsg) {
        // Cleared on error so later responses are judged by the refresh state alone.
        initialLoad = false;
        refreshlayout.showError(errorMsg);
    }

    @Override
    public void showData(SystemNoticeResponse data) {

        // The first load or a refresh replaces the list. Anything else is a load-more page, so
        // pageIndex advances.
        if (initialLoad || refreshlayout.isRefreshing()) {
            initialLoad = false;
            adapter.setData(data.data);
            if (StringUtils2.isEmpty(data.data)) {
                refreshlayout.showEmpty("暂无系统消息");
            }
        } else {
            pageIndex++;
            adapter.addData(data.data);
        }
        // Exactly 10 items means another page may exist, while a short or null page stops
        // load-more.
        refreshlayout.setComplete(data.data != null && data.data.size() == 10);

    }
}
