/*
 * Marks at most one good as selected, by position; -1 marks none.
 */
package unnamed;

import android.view.View;

/** The goods after-sales is asked for, the one chosen marked. */
public class SalesGoodsAdapter extends GoodsAdapter2 {

    public int selectedPosition = -1;

    /**
     * Redraws every row so the old choice loses its mark and the new one gains it.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(View itemView, com.ralvonex.zhengecun.bean.OrderDetailBean.OrderGoodsBean item, int position) {
        super.convert(itemView, item, position);
        itemView.setSelected(position == selectedPosition);
    }
}
