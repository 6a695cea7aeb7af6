/*
 * Binds one shopping-cart store row per ShopCarBean.ListBean. Each row gets its own nested goods
 * list, an item count, a subtotal that includes freight, a freight label, a remark field and a
 * selection toggle. Remark edits and toggles are passed, with the bound position and store_id, to
 * the single OnStoreEditListener set through setOnEditTextChangeListener. When no listener is set,
 * those events are dropped. The remark watcher is kept as a view tag, so a recycled holder
 * detaches the previous row's watcher before a new one is added.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.ShopCarBean;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.SyFontTextView;

/**
 * @Description: 购物车 店铺
 */

public class ShopCarStoreAdapter extends DataAdapter<ShopCarBean.ListBean, ShopCarStoreAdapter.StoreViewHolder> {

    /**
     * May be null; every callback checks it before use.
     */
    private OnStoreEditListener editTextChangeListener;

    /**
     * Used only to build a fresh LinearLayoutManager for each bind.
     */
    private Context context;

    public ShopCarStoreAdapter(Context context) {
        this.context = context;
    }

    public void setOnEditTextChangeListener(OnStoreEditListener editTextChangeListener) {
        this.editTextChangeListener = editTextChangeListener;
    }

    /**
     * is_fix carries the new toggle state as 1 for selected and 0 for unselected.
     */
    public interface OnStoreEditListener {
        void onRemarkChanged(String str, int position, String store_id);
        void onStoreSelectChanged(int position, int is_fix, String store_id);
    }

    @Override
    public void bindViewHolder(StoreViewHolder holder, @SuppressLint("RecyclerView") int position, ShopCarBean.ListBean listBean) {
        // A new goods adapter and layout manager are created on every bind, so a recycled holder
        // never keeps the previous store's goods adapter.
        DataAdapter<ShopCarBean.ListBean.GoodsBean, CartGoodsAdapter.GoodsViewHolder> adapter = new CartGoodsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.getGoodsRecycler().setLayoutManager(layoutManager);
        // Keeps the inner goods list from scrolling on its own inside the outer cart list.
        holder.getGoodsRecycler().setNestedScrollingEnabled(false);
        holder.getGoodsRecycler().setAdapter(adapter);
        adapter.setData(listBean.goods);
        holder.getStoreNameText().setText(listBean.store_name);
        // Sums goods_num rather than counting entries: two goods with goods_num 2 and 3 show
        // "共5件".
        int count = 0;
        for (int i = 0; i < listBean.goods.size(); i++) {
            count += listBean.goods.get(i).goods_num;
        }
        holder.getCountText().setText(String.format("共%d件", count));
        // Freight is added before formatting, for example a price of 100.5 plus freight of 8
        // formats 108.5.
        holder.getTotalText().setText(String.format("小计:￥%s", MoneyFormatter.format("###,###,##0.00", listBean.store_total_price + listBean.store_total_freight)));
        // Exact comparison, so only a freight of exactly zero shows the free-shipping label and
        // any other value shows the freight name and amount.
        if (listBean.store_total_freight == 0.00) {
            holder.getFreightText().setText("包邮");
        } else {
            holder.getFreightText().setText(String.format("%s￥%s", listBean.store_freight_name, MoneyFormatter.format("###,###,##0.00", listBean.store_total_freight)));
        }
        // Without this removal, typing in a recycled row would also fire the earlier row's watcher
        // with that row's position and store_id.
        if (holder.getRemarkEdit().getTag(R.id.et_message) instanceof TextWatcher) {
            holder.getRemarkEdit().removeTextChangedListener((TextWatcher) holder.getRemarkEdit().getTag(R.id.et_message));
        }
        TextWatcher remarkWatcher = new TextWatcher() {

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {



            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (editTextChangeListener != null) {

                    // position and store_id are captured when the row is bound, and each keystroke
                    // reports the whole current text.
                    editTextChangeListener.onRemarkChanged(s.toString(), position, listBean.store_id);

                }

            }

            @Override

            public void afterTextChanged(Editable s) {

            }

        };
        // Stores the watcher under the edit field's own id, so the next bind of this holder can
        // find and remove it.
        holder.getRemarkEdit().setTag(R.id.et_message, remarkWatcher);
        holder.getRemarkEdit().addTextChangedListener(remarkWatcher);
        // Only the first goods entry decides the initial state, and a store with no goods starts
        // selected.
        holder.getSelectIcon().setSelected(listBean.goods.isEmpty() || listBean.goods.get(0).is_display == 1);
        holder.getSelectIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the icon locally first, then reports the new state as 1 or 0.
                holder.getSelectIcon().setSelected(!holder.getSelectIcon().isSelected());
                if (editTextChangeListener != null) {
                    editTextChangeListener.onStoreSelectChanged(position, holder.getSelectIcon().isSelected() ? 1 : 0, listBean.store_id);
                }
            }
        });
    }

    @Override
    public StoreViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Not attached to parent here, because RecyclerView attaches item views itself.
        return new StoreViewHolder(inflater.inflate(R.layout.item_shop_car_item, parent, false));
    }

    /**
     * Looks up the row's child views once per holder, so binds reuse them instead of searching the
     * layout again.
     */
    public class StoreViewHolder extends BaseViewHolder {
        private final RecyclerView goodsRecycler;
        private final TextView storeNameText;
        private final TextView countText;
        private final TextView totalText;
        private final TextView freightText;
        private final ClearableEditText remarkEdit;
        private final SyFontTextView selectIcon;

        public StoreViewHolder(View inflate) {
            super(inflate);
            storeNameText = inflate.findViewById(R.id.tv_store);
            countText = inflate.findViewById(R.id.tv_total_count);
            totalText = inflate.findViewById(R.id.tv_total);
            goodsRecycler = inflate.findViewById(R.id.recyclerView);
            remarkEdit = inflate.findViewById(R.id.et_message);
            freightText = inflate.findViewById(R.id.tv_freight);
            selectIcon = inflate.findViewById(R.id.tv_select_icon);
        }

        public RecyclerView getGoodsRecycler() {
            return goodsRecycler;
        }

        public TextView getStoreNameText() {
            return storeNameText;
        }

        public TextView getCountText() {
            return countText;
        }

        public TextView getTotalText() {
            return totalText;
        }

        public TextView getFreightText() {
            return freightText;
        }

        public ClearableEditText getRemarkEdit() {
            return remarkEdit;
        }

        public SyFontTextView getSelectIcon() {
            return selectIcon;
        }
    }
}
