/*
 * Lists those the signed-in user follows by feeding the base list fragment through request(),
 * rows() and the two text getters.
 */
package com.ralvonex.zhengecun.ui.mine.myfollow;

import com.ralvonex.zhengecun.application.App;

import java.util.List;

import retrofit2.Call;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.MineListFragment;
import unnamed.SubscribeItems;

/** Those the user follows (relation/subscribe_list). */
public class MyFollowFragment extends MineListFragment<SubscribeItems, SubscribeItems.Item> {

    @Override
    public String title() { return "我的关注"; }

    @Override
    public Call<ApiResponse<SubscribeItems>> request() {
        // The id is the stored customer_id, or an empty string when none is stored. The numeric
        // arguments are fixed, so every open sends the same query.
        return ApiClient.getInstance().getSubscriptionList(App.getString("customer_id", ""), 1, 1, 20);
    }

    @Override
    public List<SubscribeItems.Item> rows(SubscribeItems data) { return data.data; }

    @Override
    public String name(SubscribeItems.Item row) { return row.nickname; }

    @Override
    public String detail(SubscribeItems.Item row) { return row.profile; }
}
