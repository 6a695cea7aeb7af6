/*
 * Binds each exchange record to a row showing the item image, name and creation time, plus an icon
 * chosen by the record's status.
 */
package com.ralvonex.zhengecun.ui.invillage.family.exchange;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

import unnamed.ExchangeRecordBean;
import unnamed.ImageLoader;

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecordBean.RecordBean, BaseViewHolder> {

    private Context context;

    public ExchangeRecordAdapter(Context context) {
        super(R.layout.adapter_exchange_record);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordBean.RecordBean item) {

        ImageView imgNameIcon = (ImageView) helper.getView(R.id.img_name_icon);
        ImageView imgIcon = (ImageView) helper.getView(R.id.img_record_icon);
        TextView tvName = (TextView) helper.getView(R.id.tv_description);
        TextView tvTime = (TextView) helper.getView(R.id.tv_created);


        ImageLoader.loadRoundImage(context, imgNameIcon, item.commodityPic, 6.0F);
        tvName.setText(item.commodityName);
        tvTime.setText(item.created_at);

        // Status 1 picks the success icon, 0 the fail icon and 2 the in-progress icon; any other
        // value sets no icon here.
        switch (item.status) {
            case 1:
                imgIcon.setImageResource(R.drawable.exchange_success_record);
                break;
            case 0:
                imgIcon.setImageResource(R.drawable.exchange_fail_record);
                break;
            case 2:
                imgIcon.setImageResource(R.drawable.exchange_commiting_record);
                break;
        }

    }
}
