/*
 * Fills each prize grid cell with the goods image with rounded corners, its name and its price in
 * points, drawn from the list that loadPrizes hands to setNewData.
 */
package com.ralvonex.zhengecun.ui.invillage.family;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

import unnamed.ImageLoader;
import unnamed.PointListData;

public class PointListAdapter extends BaseQuickAdapter<PointListData.PointItem, BaseViewHolder> {

    public PointListAdapter(String family) {
        super(R.layout.item_point_list);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, PointListData.PointItem item) {
        // Loads the goods image with a corner radius of 6.
        ImageLoader.loadRounded(mContext, helper.getView(R.id.imageHead),
                item.goods_master_image, 6);
        helper.setText(2131298057, item.goods_name);
        helper.setText(R.id.textPoints, item.goods_price);
    }
}
