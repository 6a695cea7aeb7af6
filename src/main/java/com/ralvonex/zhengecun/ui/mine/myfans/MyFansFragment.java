/*
 * Shows one user's fans as a plain list. The base list fragment calls request() once, takes the
 * rows from the reply with rows() and shows each row through name() and detail(). The customer id
 * and the type reach the fragment only through its arguments, so it has to be built with
 * newInstance for parseArguments to find them.
 */
package com.ralvonex.zhengecun.ui.mine.myfans;

import android.os.Bundle;

import java.util.List;

import retrofit2.Call;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.FansListData;
import unnamed.MineListFragment;

/** A user's fans (relation/fans_list); type says whose list it is (0: the signed-in user's own). */
public class MyFansFragment extends MineListFragment<FansListData, FansListData.Item> {

    /**
     * Whose fans to fetch, read back from the "customer_id" argument.
     */
    public String customerId;
    public int type;

    public static MyFansFragment newInstance(String customerId, int type) {
        Bundle args = new Bundle();
        args.putString("customer_id", customerId);
        args.putInt("type", type);
        MyFansFragment fragment = new MyFansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        customerId = bundle.getString("customer_id");
        type = bundle.getInt("type");
    }

    /**
     * Type 0 gives the own-list title and any other value gives the generic one.
     */
    @Override
    public String title() { return type == 0 ? "我的粉丝" : "粉丝"; }

    @Override
    public Call<ApiResponse<FansListData>> request() {
        // Always asks for the first page with 20 rows, and nothing here requests a later page.
        return ApiClient.getInstance().getFansList(customerId, 1, 20);
    }

    @Override
    public List<FansListData.Item> rows(FansListData data) { return data.data; }

    @Override
    public String name(FansListData.Item row) { return row.nickname; }

    @Override
    public String detail(FansListData.Item row) { return row.profile; }
}
