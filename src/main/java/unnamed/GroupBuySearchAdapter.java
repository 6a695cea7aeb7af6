/*
 * List adapter for group goods search results showing each item's name, price text and a rounded
 * picture. setItems replaces the list and addItems appends the next page. Row taps are turned into
 * onGoBuyClick calls with the row position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

import java.util.List;

/** Group goods, a row each: picture, name and price; a tap on a row goes to buying it. */
public class GroupBuySearchAdapter extends BaseQuickAdapter2<GoodsListResponse.GoodsPage.GoodsSearchItem> {

    public interface OnGoodsItemClickListener {
        void onGoBuyClick(int pos);
    }

    public GroupBuySearchAdapter(Context context) {
        super(context, R.layout.item_group_buy_goods);
        // The handler reads goBuyClickListener at tap time, so the listener can be set after
        // construction; while it is null, taps are ignored.
        setOnItemClickListener((view, position) -> {
            if (goBuyClickListener != null) {
                goBuyClickListener.onGoBuyClick(position);
            }
        });
    }

    private OnGoodsItemClickListener goBuyClickListener;

    public void setOnGoBuyClickListener(OnGoodsItemClickListener listener) {
        goBuyClickListener = listener;
    }

    public void setItems(List<GoodsListResponse.GoodsPage.GoodsSearchItem> list) {
        // Replaces the current rows, as for a fresh search or a refresh.
        setNewData(list);
    }

    public void addItems(List<GoodsListResponse.GoodsPage.GoodsSearchItem> list) {
        // Appends behind the existing rows, as when the next page is loaded.
        addData(list);
    }

    @Override
    public void convert(View itemView, GoodsListResponse.GoodsPage.GoodsSearchItem item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_goods_name)).setText(item.goods_name);
        ((TextView) itemView.findViewById(R.id.tv_goods_price)).setText(item.goods_price);
        ImageLoader.loadRounded(context, (ImageView) itemView.findViewById(R.id.iv_goods), item.goods_master_image, 4.0F);
    }
}
