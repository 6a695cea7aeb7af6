/*
 * Lists the user's refund requests, one line per goods name with its status below, through the
 * base list fragment's hooks.
 */
package com.ralvonex.zhengecun.ui.mine.nav.myrefunds;

import java.util.List;

import retrofit2.Call;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.MineListFragment;
import unnamed.RefundListData;

/** The user's refunds and after-sales requests (refund/index). */
public class MyRefundsFragment extends MineListFragment<RefundListData, RefundListData.Item> {

    @Override
    public String title() { return "退款/售后"; }

    @Override
    public Call<ApiResponse<RefundListData>> request() {
        // Only the first page of 20 is ever requested.
        return ApiClient.getInstance().getRefundList(1, 20);
    }

    @Override
    public List<RefundListData.Item> rows(RefundListData data) { return data.data; }

    @Override
    public String name(RefundListData.Item row) { return row.goods_name; }

    /**
     * The status text is shown as the server sends it, not mapped from a code.
     */
    @Override
    public String detail(RefundListData.Item row) { return row.status_name; }
}
