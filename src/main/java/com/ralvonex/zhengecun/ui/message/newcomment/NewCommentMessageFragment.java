/*
 * Shows a paged, pull-to-refresh list of new comments and opens the commented work when a row is
 * tapped. The RefreshLayout calls onRefresh and onLoadMore, which ask NewCommentMessagePresenter
 * for pages of 10, and the presenter hands results back through showComments or showError. The
 * page field holds the last page shown: a refresh resets it to 1, and only a successful load-more
 * advances it. Opening a work first asks the server whether it still exists, then launches the
 * dynamic or video screen.
 */
package com.ralvonex.zhengecun.ui.message.newcomment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity;
import com.ralvonex.zhengecun.ui.invillage.dynamic.DynamicInfoActivity;

import unnamed.ApiClient;
import unnamed.BaseFragment2;
import unnamed.CommentListData;
import unnamed.CountFormatter;
import unnamed.MessageReadEvent;
import unnamed.NewCommentAdapter;
import unnamed.NewCommentMessageView;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.EventBus;

public class NewCommentMessageFragment extends BaseFragment2<NewCommentMessagePresenter> implements NewCommentMessageView, OnRefreshLoadMoreListener, NewCommentAdapter.OnNewCommentItemClickListener {

    public RefreshLayout refreshlayout;

    /**
     * Last page shown. A failed load-more leaves it unchanged, so the next attempt asks for the
     * same page again.
     */
    public int page = 1;
    public Unbinder unbinder;
    public NewCommentAdapter adapter;
    /**
     * Formatted time taken when the view is set up, and saved on each successful load.
     */
    public String lastTime;

    @Override
    public int getLayoutId() {
        return 2131493223;
    }

    @Override
    public void showError(String msg) {
        refreshlayout.showError(msg);
    }

    @Override
    public void showComments(CommentListData result) {
        // Stores the view's setup time, not the response time, under this key on every successful
        // load, even an empty one.
        App.putString("last_newcomment_time", lastTime);
        // A refresh replaces the rows and may show the empty state. Any other result is treated as
        // the next page: with page 1 loaded, load-more asks for 2, and page becomes 2 here.
        if (refreshlayout.isRefreshing()) {
            adapter.setNewData(result.data);
            if (StringUtils2.isEmpty(result.data)) {
                refreshlayout.showEmpty("暂无相关内容");
            }
        } else {
            page++;
            adapter.addData(result.data);
        }
        // Only a full page of 10 items means more may follow
        refreshlayout.setComplete(result.data != null && result.data.size() == 10);
    }

    public final void openWorkDetail(String share_id, int type) {
        ApiClient.getInstance().checkMessageStatus(share_id, type).observe(this, data -> {
            if (data.isSuccess()) {
                // Type 2 opens the dynamic detail with the stored customer id (empty if unset),
                // and type 1 opens the video player. Any other type does nothing.
                if (data.data.is_ok.equals("Y")) {
                    if (type == 2) {
                        DynamicInfoActivity.launch(context, share_id, App.getString("customer_id", ""), "");
                    } else if (type == 1) {
                        CommonVideoPlayerActivity.launchShareId(context, true, share_id);
                    }
                } else {
                    showToast("该作品已删除");
                }
            } else {
                showToast(data.message);
            }
        });
    }

    @Override
    public void onItemClick(int pos) {
        String share_id = adapter.getData().get(pos).share_id;
        String show_id = adapter.getData().get(pos).show_id;
        // Rows without a share_id are opened by show_id as type 2, and the rest by share_id as
        // type 1.
        if (StringUtils2.isEmpty(share_id)) {
            openWorkDetail(show_id, 2);
        } else {
            openWorkDetail(share_id, 1);
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one shown without advancing page; showComments advances
        // it on success.
        presenter.loadComments("0", page + 1, 10);
    }

    @Override
    public void onAvatarClick(int pos) {
        String customer_id = adapter.getData().get(pos).isuse_customer_id;
        AutherDetailActivity.start2(context, customer_id);
    }

    @Override
    public void initView(View view) {
        rightView.setVisibility(View.VISIBLE);
        titleView.setText("评论");
        adapter = new NewCommentAdapter(context);
        adapter.setOnNewCommentItemClickListener(this);
        refreshlayout.init(true, new LinearLayoutManager(context), adapter);
        refreshlayout.setOnRefreshAndLoadMoreListener(this);
        refreshlayout.autoRefresh();
        lastTime = CountFormatter.formatTime(System.currentTimeMillis());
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
        // Tells event subscribers that the messages were viewed whenever this view is torn down.
        EventBus.getDefault().post(new MessageReadEvent());
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadComments("0", page, 10);
    }
}
