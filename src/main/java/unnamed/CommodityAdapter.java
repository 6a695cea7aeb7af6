/*
 * Binds each store good to item_commodity through BaseQuickAdapter2's convert: a rounded picture,
 * the name, the price prefixed with ¥ and the sold count prefixed with 已售. The share-earnings
 * label shows only when the sower status given at construction is 1; any other value hides it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** A store's goods in two columns: picture, name, price and sales; a sower (status 1) also sees what a share earns. */
public class CommodityAdapter extends BaseQuickAdapter2<StoreGoodsBean.Goods> {

    public final int sowerStatus;

    public CommodityAdapter(Context context, int sowerStatus) {
        super(context, R.layout.item_commodity);
        this.sowerStatus = sowerStatus;
    }

    @Override
    public void convert(View itemView, StoreGoodsBean.Goods item, int position) {
        ImageLoader.loadRounded(context, itemView.findViewById(R.id.iv_goods_image), item.goods_master_image, 5f);
        ((TextView) itemView.findViewById(R.id.tv_goods_name)).setText(item.goods_name);
        ((TextView) itemView.findViewById(R.id.tv_goods_price)).setText("¥" + item.goods_price);
        ((TextView) itemView.findViewById(R.id.tv_goods_sale)).setText("已售" + item.goods_sale_num);
        TextView share = itemView.findViewById(R.id.tv_share_money);
        share.setVisibility(sowerStatus == 1 ? View.VISIBLE : View.GONE);
        // The text is set even while the label is hidden, e.g. share_money 2.5 gives 分享赚¥2.5.
        share.setText("分享赚¥" + item.share_money);
    }
}
