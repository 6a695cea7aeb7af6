/*
 * Binds each rental room to an item_realtor_room row showing its title, monthly price, rent type,
 * area, address and picture.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.RealtorInfoActivity;

import java.math.BigDecimal;

import unnamed.ImageLoader;
import unnamed.RealtorListResponse;

/** Rooms for rent; a tap opens the room's page (as the owner's own room when isMine). */
public class RealtorSearchAdapter extends BaseQuickAdapter<RealtorListResponse.RealtorRoom, BaseViewHolder> {

    public RealtorSearchAdapter(boolean isMine) {
        super(R.layout.item_realtor_room);
        // A single click listener for the whole adapter sends the room id and isMine to
        // RealtorInfoActivity under "roomId" and "isMyType".
        setOnItemClickListener((adapter, view, position) -> view.getContext().startActivity(
                new Intent(view.getContext(), RealtorInfoActivity.class)
                        .putExtra("roomId", getItem(position).id).putExtra("isMyType", isMine)));
    }

    @Override
    protected void convert(BaseViewHolder helper, RealtorListResponse.RealtorRoom item) {
        helper.setText(R.id.tv_room_title, item.title);
        // stripTrailingZeros and toPlainString drop needless zeros without using scientific
        // notation, so 1200 shows as 1200元/月 and 35.50 as 35.5.
        helper.setText(R.id.tv_room_price, BigDecimal.valueOf(item.price).stripTrailingZeros().toPlainString() + "元/月");
        // hire_type 1 gives 整租 and any other value gives 合租. A null address leaves the line ending
        // in the separator.
        helper.setText(R.id.tv_room_desc, (item.hire_type == 1 ? "整租" : "合租") + " · "
                + BigDecimal.valueOf(item.area).stripTrailingZeros().toPlainString() + "m² · " + (item.address == null ? "" : item.address));
        ImageLoader.load(mContext, (ImageView) helper.getView(R.id.iv_room_image), item.image);
    }
}
