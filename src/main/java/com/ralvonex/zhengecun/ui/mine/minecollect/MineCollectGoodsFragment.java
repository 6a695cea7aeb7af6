/*
 * Supplies the collected-goods list to the base list fragment: its title, the request, the rows
 * taken from the response, and each row's name and price text.
 */
package com.ralvonex.zhengecun.ui.mine.minecollect;

import java.util.List;

import retrofit2.Call;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.GoodsListResponse;
import unnamed.MineListFragment;

/** The goods the user has collected (goods/collect_list). */
public class MineCollectGoodsFragment extends MineListFragment<GoodsListResponse, GoodsListResponse.Item> {

    @Override
    public String title() { return "我的收藏"; }

    @Override
    public Call<ApiResponse<GoodsListResponse>> request() {
        // Always asks for page 1 with 20 items.
        return ApiClient.getInstance().getCollectGoodsList(1, 20);
    }

    @Override
    public List<GoodsListResponse.Item> rows(GoodsListResponse data) { return data.data; }

    @Override
    public String name(GoodsListResponse.Item row) { return row.goods_name; }

    /**
     * The price gets a yuan sign in front; for example, a goods_price of 12.5 shows as ¥12.5.
     */
    @Override
    public String detail(GoodsListResponse.Item row) { return "¥" + row.goods_price; }
}
