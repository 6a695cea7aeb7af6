/*
 * Shows a paged list of new followers, each with a follow toggle and a tappable avatar. The
 * refresh layout calls onRefresh and onLoadMore, which ask the presenter for pages of 10. The
 * presenter answers through showFans, showError or showMessage, and a follow toggle comes back
 * through onFollowResult with the same row position. Closing the view posts a read event.
 */
package com.ralvonex.zhengecun.ui.message.newfans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;

import unnamed.BaseFragment2;
import unnamed.BindVillageResult;
import unnamed.CountFormatter;
import unnamed.FansListData;
import unnamed.MessageReadEvent;
import unnamed.NewFansAdapter;
import unnamed.NewFansView;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StringUtils2;

public class NewFansMessageFragment extends BaseFragment2<NewFansPresenter> implements NewFansView, NewFansAdapter.OnNewFansItemClickListener, OnRefreshLoadMoreListener {

    public RefreshLayout refreshlayout;

    /**
     * The last page shown. It is reset to 1 on refresh and raised only after a load-more result
     * arrives, so a failed load-more asks for the same page again.
     */
    public int page = 1;
    public NewFansAdapter adapter;
    public Unbinder unbinder;
    public String lastTime;

    @Override
    public int getLayoutId() {
        return 2131493224;
    }

    @Override
    public void initView(View view) {
        rightView.setVisibility(View.VISIBLE);
        titleView.setText("新增粉丝");
        adapter = new NewFansAdapter(context);
        adapter.setOnNewFansItemClickListener(this);
        refreshlayout.init(true, new LinearLayoutManager(context), adapter);
        refreshlayout.setOnRefreshAndLoadMoreListener(this);
        refreshlayout.autoRefresh();
        // Captured when the view is built, not when data arrives. Each successful load stores this
        // value, so the saved time marks when the list was opened.
        lastTime = CountFormatter.formatTime(System.currentTimeMillis());

    }

    @Override
    public void showError(String msg) {
        refreshlayout.showError(msg);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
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
        // Posted on every view teardown, whether or not any page loaded.
        EventBus.getDefault().post(new MessageReadEvent());
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadFans("0", page, 10);
    }

    @Override
    public void onLoadMore() {
        // Asks for page + 1 but leaves page unchanged. For example, with page 2 shown it requests
        // 3, and page becomes 3 only in showFans.
        presenter.loadFans("0", page + 1, 10);
    }

    @Override
    public void showFans(FansListData result) {
        App.putString("last_newfans_time", lastTime);

        // A refresh replaces the list and may show the empty state. Any other result is treated as
        // a load-more and appended.
        if (refreshlayout.isRefreshing()) {
            adapter.setNewData(result.data);
            if (StringUtils2.isEmpty(result.data)) {
                refreshlayout.showEmpty();
            }
        } else {
            page++;
            adapter.addData(result.data);
        }
        // Only a full page of 10 items means more may follow
        refreshlayout.setComplete(result.data != null && result.data.size() == 10);
    }

    @Override
    public void onFollowClick(int pos) {
        String customer_id = adapter.getData().get(pos).customer_id;
        // 2 unfollows a user already followed back, 1 follows
        int type = adapter.getData().get(pos).return_fans ? 2 : 1;
        // pos is passed along so the result can update the same row.
        presenter.toggleFollow(customer_id, 0, type, pos);
    }

    @Override
    public void onFollowResult(BindVillageResult result, int pos, int type) {
        // The row's flag is flipped from the request type rather than reloaded, and only that row
        // is redrawn.
        if (type == 2) {
            adapter.getData().get(pos).return_fans = false;
            showToast("已取消关注!");
        } else {
            adapter.getData().get(pos).return_fans = true;
            showToast("关注成功!");
        }
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void onAvatarClick(int pos) {
        String customer_id = adapter.getData().get(pos).customer_id;
        AutherDetailActivity.start2(context, customer_id);
    }
}
