/*
 * Runs a goods search from the keyboard's search action: the trimmed text is sent to
 * searchShopGoods, and the answer replaces what the list shows. The empty view appears when the
 * result is empty. Tapping an item's buy button opens that item's detail page.
 */
package com.ralvonex.zhengecun.ui.index.mall.goodssearch;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

/** Searching the mall's goods by name (shop/get_goods_list by goods_name); a tap opens the goods. */
public class GoodsSearchFragment extends BaseFragment {

    public GroupBuySearchAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_goods;
    }

    @Override
    public void initView(View view) {
        titleView.setText("搜索商品");
        adapter = new GroupBuySearchAdapter(context);
        // pos indexes the adapter's current data, so the id comes from whatever the last search
        // put there.
        adapter.setOnGoBuyClickListener(pos -> CommodityDetailActivity.startDetail(context, adapter.getData().get(pos).id, 0));
        RecyclerView list = view.findViewById(R.id.rv_goods);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        TextView empty = view.findViewById(R.id.tv_empty);
        EditText search = view.findViewById(R.id.et_search);
        // The text is read and trimmed on every editor action. It is only used once the action is
        // known to be a search.
        search.setOnEditorActionListener((v, actionId, event) -> {
            String name = search.getText().toString().trim();
            // Returning false leaves any other editor action to the default handling. Returning
            // true below consumes the search action, even when no request is sent.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            if (TextUtils.isEmpty(name)) {
                showToast("请输入商品名称");
                return true;
            }
            // Only the first page, of 20 goods, is requested. A later search replaces these
            // results rather than adding to them.
            ApiClient.getApi().searchShopGoods(name, 1, 20).enqueue(new ApiCallback<ShopGoodsList>() {
                @Override
                public void onSuccess(ShopGoodsList data) {
                    adapter.setNewData(data.data);
                    empty.setVisibility(StringUtils2.isEmpty(data.data) ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onError(String message) {
                    // On error the toast is the only change, so the list keeps the previous
                    // search's results.
                    showToast(message);
                }
            });
            return true;
        });
    }
}
