package com.ralvonex.zhengecun.ui.message.newlike;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity;
import com.ralvonex.zhengecun.ui.invillage.dynamic.DynamicInfoActivity;

import unnamed.ApiClient;
import unnamed.BaseFragment2;
import unnamed.CountFormatter;
import unnamed.MessageReadEvent;
import unnamed.NewLikeAdapter;
import unnamed.NewLikeMessageView;
import unnamed.NewLikeResponse;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.EventBus;

public class NewLikeMessageFragment extends BaseFragment2<NewLikeMessagePresenter> implements NewLikeMessageView,
    NewLikeAdapter.OnNewLikeItemClickListener, OnRefreshLoadMoreListener {

    public Unbinder unbinder;
    public RefreshLayout refreshlayout;

    public NewLikeAdapter adapter;

    public String lastCommentTime;//当前最后一次拉取赞的时间
    public int pageIndex = 1;


    @Override
    public void showError(String errorMsg) {
        refreshlayout.showError(errorMsg);
    }

    @Override
    public void showData(NewLikeResponse data) {
        App.putString("last_newlike_time", lastCommentTime);

        if (refreshlayout.isRefreshing()) {
            adapter.setData(data.data);
            if (StringUtils2.isEmpty(data.data)) {
                refreshlayout.showEmpty("暂无相关内容");
            }
        } else {
            pageIndex++;
            adapter.addData(data.data);
        }
        refreshlayout.setComplete((data.data != null && data.data.size() == 10));
    }

    //跳转区域
    public final void openLikeTarget(String objectId, int type) {
        ApiClient.getApi().checkMessageStatus(objectId, type).observe(this, response -> {
            if (response.isSuccess()) {
                if (response.data.is_ok.equals("Y")) {//没被删除的情况
                    if (type == 2) {
                        DynamicInfoActivity.launch(context, objectId, App.getString("customer_id", ""), "");
                    } else if (type == 1) {
                        CommonVideoPlayerActivity.launchShareId(context, true, objectId);
                    }
                } else {
                    showToast("该作品已删除");
                }
            } else {
                showToast(response.message);
            }
        });
    }


    @Override
    public void onContentClick(int position) {
        String object_id = adapter.getData().get(position).object_id;
        int type = adapter.getData().get(position).type;
        if (type == 1) {
            openLikeTarget(object_id, 1);
        } else if (type == 2) {
            openLikeTarget(object_id, 2);
        }
    }

    @Override
    public void onLoadMore() {
        presenter.loadLikes("0", pageIndex + 1, 10);
    }

    @Override
    public void onAvatarClick(int position) {
        String like_customer_id  = adapter.getData().get(position).like_customer_id;
        AutherDetailActivity.start2(context, like_customer_id);
    }

    @Override
    public void initView(View contentView) {
        rightButton.setVisibility(View.VISIBLE);
        titleText.setText("收到的赞");

        adapter = new NewLikeAdapter(context);
        adapter.setOnNewLikeItemClickListener(this);

        refreshlayout.setUp(true, new LinearLayoutManager(context), adapter);
        refreshlayout.setOnRefreshAndLoadMoreListener(this);
        refreshlayout.autoRefresh();

        lastCommentTime = CountFormatter.formatTime(System.currentTimeMillis());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_like_message;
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
        EventBus.getDefault().post(new MessageReadEvent());
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        presenter.loadLikes("0", pageIndex, 10);
    }
}
