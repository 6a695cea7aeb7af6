/*
 * Binds each store from the usable-store list to one item_can_use_store row, showing its shop name
 * and address, while the hosting screen supplies pages of stores.
 */
package com.ralvonex.zhengecun.ui.invillage.family.giftcard;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

import unnamed.StoreListResult;

public class CanUseAdapter extends BaseQuickAdapter<StoreListResult.Store, BaseViewHolder> {
    public CanUseAdapter() {
        super(R.layout.item_can_use_store);
    }
    @Override
    public void convert(BaseViewHolder holder, StoreListResult.Store item) {
        // The row layout must contain tvShopName and tvAddress.
        TextView storeName = holder.getView(R.id.tvShopName);
        TextView storeAddress = holder.getView(R.id.tvAddress);

        storeName.setText(item.shop_name);
        storeAddress.setText(item.address);
    }
}
