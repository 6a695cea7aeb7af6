/*
 * Binds each exchangeable goods item to a row: a rounded cover image, the name, a description line
 * and an action label whose text and background depend on the item's status.
 */
package com.ralvonex.zhengecun.ui.invillage.family.exchange;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

import unnamed.ExchangeHomeBean;
import unnamed.ImageLoader;
import unnamed.StringUtils2;

public class ExchangeGoodsAdapter extends BaseQuickAdapter<ExchangeHomeBean.GoodsBean, BaseViewHolder> {

    private Context context;

    public ExchangeGoodsAdapter(Context context) {
        super(R.layout.adapter_exchange_home_goods);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeHomeBean.GoodsBean item) {

        ImageView imgCover = (ImageView) helper.getView(R.id.img_cover);
        TextView tvOperation = (TextView) helper.getView(R.id.tv_operation);
        TextView tvGoodsName = (TextView) helper.getView(R.id.tv_goods_name);
        TextView tvGoodsDesc = (TextView) helper.getView(R.id.tv_goods_desc);

        ImageLoader.loadRoundImage(context, imgCover, item.commodityPic, 6.0F);
        tvGoodsName.setText(item.commodityName);
        // When commodityDesc is empty the line shows the stock count instead, e.g. currentAmount 5
        // gives "库存：5".
        tvGoodsDesc.setText(StringUtils2.isEmpty(item.commodityDesc) ? "库存：" + item.currentAmount : item.commodityDesc);

        // Status 1 gets the can-operate background with the exchange label; 2 (not exchangeable)
        // and 3 (out of stock) share the not-operate background and differ only in text.
        switch (item.status) {
            case 1:
                tvOperation.setText("兑换");
                tvOperation.setBackground(context.getResources().getDrawable(R.drawable.can_operation_bg));
                break;
            case 2:
                tvOperation.setText("不可兑换");
                tvOperation.setBackground(context.getResources().getDrawable(R.drawable.not_operation_bg));

                break;
            case 3:
                tvOperation.setText("库存不足");
                tvOperation.setBackground(context.getResources().getDrawable(R.drawable.not_operation_bg));

                break;
        }
    }
}
