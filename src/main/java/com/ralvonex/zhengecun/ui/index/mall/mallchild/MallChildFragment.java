/*
 * Shows one mall tab's goods. newInstance packs a class id into the fragment's arguments, and
 * initArguments reads it back into classId. initView then requests the first 20 goods of that
 * class. The answer fills the list, or the empty view when there are none. Errors are written into
 * the empty view rather than shown as a toast. The layout is the one the goods search uses, with
 * its title bar and search box hidden.
 */
package com.ralvonex.zhengecun.ui.index.mall.mallchild;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.GroupBuySearchAdapter;
import unnamed.ShopGoodsList;
import unnamed.StringUtils2;

/** One of the mall's tabs: the goods of its class (shop/get_goods_list by class_id); a tap opens the goods. */
public class MallChildFragment extends BaseFragment {

    public int classId;
    public GroupBuySearchAdapter adapter;

    /**
     * position is stored in the arguments, but only class_id is read back in this class.
     */
    public static MallChildFragment newInstance(int position, int classId) {
        MallChildFragment fragment = new MallChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("class_id", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_goods;
    }

    @Override
    public void initArguments(Bundle bundle) {
        // Bundle.getInt returns 0 when class_id is absent, so a fragment made without newInstance
        // requests class 0.
        classId = bundle.getInt("class_id");
    }

    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.GONE);
        // The shared layout has a search box that this tab does not use.
        view.findViewById(R.id.et_search).setVisibility(View.GONE);
        adapter = new GroupBuySearchAdapter(context);
        // The tap handler reads the item from the adapter at tap time, so it follows the data
        // loaded by the request below.
        adapter.setOnGoBuyClickListener(pos -> CommodityDetailActivity.startDetail(context, adapter.getData().get(pos).id, 0));
        RecyclerView list = view.findViewById(R.id.rv_goods);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        TextView empty = view.findViewById(R.id.tv_empty);
        // The request is sent once, when the view is built. Apart from the class id, the arguments
        // (0, page 1, 20 per page) are fixed.
        ApiClient.getApi().getShopGoodsListByClass(classId, 0, 1, 20).enqueue(new ApiCallback<ShopGoodsList>() {
            @Override
            public void onSuccess(ShopGoodsList data) {
                adapter.setNewData(data.data);
                empty.setVisibility(StringUtils2.isEmpty(data.data) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String message) {
                // The failure message takes the place of the empty text, so the same view reports
                // both "nothing found" and errors.
                empty.setText(message);
                empty.setVisibility(View.VISIBLE);
            }
        });
    }
}
