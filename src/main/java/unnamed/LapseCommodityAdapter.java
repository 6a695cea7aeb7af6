/*
 * Plain RecyclerView adapter over a list it owns of cart goods that can no longer be bought. Each
 * row shows the good's image and name. setData, clearData and removeData change the list, and each
 * then redraws every row. A tap reports the row's current position to an optional listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.ShopCarBean;

import java.util.ArrayList;
import java.util.List;

/** The cart's goods that can no longer be bought; a tap opens the good. */
public class LapseCommodityAdapter extends RecyclerView.Adapter<LapseCommodityAdapter.Holder> {

    public interface OnItemClickListener {
        void onLapseItemClick(int position);
    }

    public final Context context;
    /**
     * The list belongs to the adapter: setData copies into it and never keeps the caller's list.
     */
    public final List<ShopCarBean.ListBean.GoodsBean> data = new ArrayList<>();
    public OnItemClickListener listener;

    public LapseCommodityAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list; changes made to it through this reference are not notified.
     */
    public List<ShopCarBean.ListBean.GoodsBean> getData() {
        return data;
    }

    /**
     * The list must not be null, since addAll throws on null. All old rows are replaced, then
     * every row is redrawn.
     */
    public void setData(List<ShopCarBean.ListBean.GoodsBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0..size-1, or remove throws. After removing, every row is redrawn, not
     * just the one that was removed.
     */
    public void removeData(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_lapse_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ShopCarBean.ListBean.GoodsBean goods = data.get(position);
        ImageLoader.loadRounded(context, holder.itemView.findViewById(R.id.iv_goods_image), goods.image, 5f);
        ((TextView) holder.itemView.findViewById(R.id.tv_goods_name)).setText(goods.goods_name);
        // The position is read when the click happens, not when the row is bound, so a row that
        // has moved reports where it is now. For example, bound at 3, it reports 2 after row 1 is
        // removed. With no listener, the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLapseItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
