/*
 * Binds each group-buy item to a row. The whole item goes to the data binding, and the goods
 * master image is loaded with a rounded-corner value of 5.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import unnamed.GroupBuyData;
import unnamed.ImageLoader;
import unnamed.ItemPinCunGroupBinding;

public class PinCunGroupAdapter extends BaseQuickAdapter<GroupBuyData.GroupBuyItem, DataBoundViewHolder<ItemPinCunGroupBinding>> {
    public PinCunGroupAdapter() {
        super(2131493034);
    }

    @Override
    public void convert(DataBoundViewHolder<ItemPinCunGroupBinding> helper, GroupBuyData.GroupBuyItem item) {
        helper.binding.setItem(item);
        // The image load is skipped when goods is null, so no field is read from a null goods
        // object.
        if (item.goods != null) {
            GroupBuyData.GoodsInfo goods = item.goods;
            ImageLoader.loadRounded(
                    mContext,
                    helper.binding.ivGoodsImage,
                    goods.goods_master_image,
                    5.0F
            );
        }
    }
}
