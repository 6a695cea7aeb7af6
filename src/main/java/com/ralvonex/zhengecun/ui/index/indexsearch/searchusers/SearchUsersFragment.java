/*
 * Fragment that shows paged user search results and lets the user open an author page or toggle
 * following that user. A main-thread SearchKeywordEvent stores the keyword and asks the refresh
 * layout to auto-refresh. onRefresh and onLoadMore pass the keyword and a page number to the
 * presenter. Results come back through showUserList, which replaces the list while refreshing and
 * appends otherwise. Following requires a logged-in user, and each successful change is posted on
 * the event bus.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchusers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment2;
import unnamed.BindVillageResult;
import org.greenrobot.eventbus.EventBus;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.SearchKeywordEvent;
import unnamed.SearchUsersView;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SubscribeUserEvent;
import unnamed.UnsubscribeUserEvent;
import unnamed.UserAdapter;
import unnamed.UserListResponse;
import unnamed.UserManager;

public class SearchUsersFragment extends BaseFragment2<SearchUsersPresenter> implements SearchUsersView,
        UserAdapter.OnUserItemClickListener, OnRefreshLoadMoreListener {
    public RefreshLayout refreshlayout;
    /**
     * Holds the last page shown. It advances only in showUserList, so a failed load-more is
     * retried with the same page number.
     */
    public int pageIndex = 1;
    public UserAdapter adapter;
    public Unbinder binder;
    /**
     * Starts empty so that initData shows the empty state until a keyword event arrives.
     */
    public String keyword = "";

    @Override
    public int getLayoutId() {
        return 2131493159;
    }


    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        setShowTitle(false);
        adapter = new UserAdapter(context);
        adapter.setOnUserItemClickListener(this);
        refreshlayout.init(true,new LinearLayoutManager(context),adapter);
        refreshlayout.setOnRefreshAndLoadMoreListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binder = ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroyView, so keyword events are not delivered after
        // the views are released.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binder.unbind();
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        if (presenter != null) {
            // The request is skipped while no presenter is set. The presenter receives 3 as
            // dataType and 10 as the page size, the same size showUserList tests for.
            presenter.loadUsers(keyword, 3, pageIndex, 10);
        }
    }

    @Override
    public void onLoadMore() {
        if (presenter != null) {
            // Asks for the page after the one shown; pageIndex itself is changed only when the
            // page arrives.
            presenter.loadUsers(keyword, 3, pageIndex + 1, 10);
        }
    }

    @Override
    public void onUserItemClick(int position) {
        // The position indexes the adapter's current data list.
        AutherDetailActivity.start2(context, adapter.getData().get(position).customer_id);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeywordUpdate(SearchKeywordEvent event){
        keyword = event.getKeyword();
        refreshlayout.autoRefresh();
    }

    @Override
    public void onFollowClick(int position) {
        // A logged-out user is sent to the login screen instead, and the follow state stays as it
        // was.
        if (UserManager.getInstance().isLogin()) {
            toggleUserFollow(position);
        } else {
            OneKeyLoginActivity.start(context);
        }
    }

    @Override
    public void showUserList(UserListResponse response) {
        // A response that arrives while the layout is refreshing replaces the list. Any other
        // response is appended as the next page and bumps pageIndex, for example from 2 to 3.
        if (refreshlayout.isRefreshing()) {
            adapter.setList(response.data);
            if (StringUtils2.isEmpty(response.data)) {
                refreshlayout.showEmpty("暂无相关内容");
            }
        } else {
            pageIndex++;
            adapter.addList(response.data);
        }
        // True only when exactly 10 users came back. For example, 10 gives true, while 4 or null
        // data gives false.
        refreshlayout.setComplete(response.data != null && response.data.size() == 10);
    }

    @Override
    public void showError(String message) {
        refreshlayout.showError(message);
    }

    /**
     * Flips the follow state of the user at position. The local flag, the row and the posted event
     * change only after the server reports success; failure shows a toast.
     */
    private void toggleUserFollow(int position) {
        String customerId = adapter.getData().get(position).customer_id;
        // 2 removes the follow, 1 adds it
        final int type = adapter.getData().get(position).is_fan ? 2 : 1;
        ApiClient.getApi().follow(customerId, 0, type).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult result) {
                if (type == 2) {
                    adapter.getData().get(position).is_fan = false;
                    // Other subscribers learn about the change through the event bus, keyed by the
                    // same customer id.
                    EventBus.getDefault().post(new UnsubscribeUserEvent(customerId));
                } else {
                    adapter.getData().get(position).is_fan = true;
                    EventBus.getDefault().post(new SubscribeUserEvent(customerId));
                }
                // Redraws only this row so that it shows the new is_fan value.
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // With no keyword there is nothing to search for, so the empty state is shown and no
        // request is made.
        if (TextUtils.isEmpty(keyword)) {
            refreshlayout.showEmpty("暂无相关内容~");
        }
    }
}
