package com.ralvonex.zhengecun.ui.mine.myfollow;

import com.ralvonex.zhengecun.application.App;

import java.util.List;

import retrofit2.Call;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.MineListFragment;
import unnamed.SubscribeListData;

/** Those the user follows (relation/subscribe_list). */
public class MyFollowFragment extends MineListFragment<SubscribeListData, SubscribeListData.Item> {

    @Override
    public String title() { return "我的关注"; }

    @Override
    public Call<ApiResponse<SubscribeListData>> request() {
        return ApiClient.getInstance().getSubscribeList(App.getString("customer_id", ""), 1, 1, 20);
    }

    @Override
    public List<SubscribeListData.Item> rows(SubscribeListData data) { return data.data; }

    @Override
    public String name(SubscribeListData.Item row) { return row.nickname; }

    @Override
    public String detail(SubscribeListData.Item row) { return row.profile; }
}
