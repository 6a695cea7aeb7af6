/*
 * Feeds an ExpandableListView with cart goods grouped by store: groups lists the stores in order,
 * and children maps each store's id to that store's goods. The row views only show state and pass
 * events on. Ticking a box writes isChoosed on the bean, then tells checkListener. The count
 * buttons and delete go to countListener, and taps on a store name or goods row go to
 * clickListener. Those listeners make the real changes and refresh the list. Set all three
 * listeners before the rows can be clicked, because the handlers call them without null checks.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.ShopCarBean;

import java.util.List;
import java.util.Map;

/** The cart's goods under their stores: each can be chosen, counted up and down, deleted and opened. */
public class ShopCarAdapter extends BaseExpandableListAdapter {

    public interface CheckListener {
        void checkGroup(int groupPosition, boolean isChecked);

        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    public interface CountListener {
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void updateCount(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void onGoodsDelete(int groupPosition, int childPosition);
    }

    public interface ClickListener {
        void onStoreClick(int position);

        void onGoodsClick(int groupPosition, int childPosition);
    }

    public final List<StoreGroupBean> groups;
    /**
     * Keyed by StoreGroupBean.storeId. Both groups and this map are kept as passed, so the caller
     * can edit them in place and then call notifyDataSetChanged.
     */
    public final Map<String, List<ShopCarBean.ListBean.GoodsBean>> children;
    public final Context context;
    public CheckListener checkListener;
    public CountListener countListener;
    public ClickListener clickListener;

    public ShopCarAdapter(List<StoreGroupBean> groups, Map<String, List<ShopCarBean.ListBean.GoodsBean>> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.context = context;
    }

    public void setCheckListener(CheckListener listener) {
        checkListener = listener;
    }

    public void setCountListener(CountListener listener) {
        countListener = listener;
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    public String getStoreName(int position) {
        return groups.get(position).storeName;
    }

    public String getStoreId(int position) {
        return groups.get(position).storeId;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A store with no entry in the map counts as having zero goods, so its group header still
        // shows, with no children under it.
        List<ShopCarBean.ListBean.GoodsBean> goods = children.get(groups.get(groupPosition).storeId);
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the store's goods by the store's id, then takes the goods at childPosition.
        // Only call it for positions below getChildrenCount.
        return children.get(groups.get(groupPosition).storeId).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are plain positions, so they shift whenever a store or goods is removed, and
        // they are therefore declared unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // Inflates a row only when no recycled view is given. Everything below, including the
        // listeners, is set again each time, because a reused view still holds the previous
        // store's state.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shop_car_store, parent, false);
        }
        StoreGroupBean group = groups.get(groupPosition);
        CheckBox check = view.findViewById(R.id.cb_store);
        check.setChecked(group.isChoosed);
        // A click listener, unlike a checked-change listener, fires only on the user's tap, so the
        // setChecked call above on a reused row does not trigger it.
        check.setOnClickListener(v -> {
            // The bean is updated before the listener runs, so code in checkGroup already reads
            // the new isChoosed.
            group.isChoosed = check.isChecked();
            checkListener.checkGroup(groupPosition, check.isChecked());
        });
        TextView name = view.findViewById(R.id.tv_store_name);
        name.setText(group.storeName);
        name.setOnClickListener(v -> clickListener.onStoreClick(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shop_car_goods, parent, false);
        }
        ShopCarBean.ListBean.GoodsBean goods = (ShopCarBean.ListBean.GoodsBean) getChild(groupPosition, childPosition);
        CheckBox check = view.findViewById(R.id.cb_goods);
        check.setChecked(goods.isChoosed);
        check.setOnClickListener(v -> {
            goods.isChoosed = check.isChecked();
            checkListener.checkChild(groupPosition, childPosition, check.isChecked());
        });
        ImageLoader.loadRounded(context, view.findViewById(R.id.iv_goods_image), goods.image, 5f);
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(goods.goods_name);
        ((TextView) view.findViewById(R.id.tv_goods_spec)).setText(goods.goods_spec);
        ((TextView) view.findViewById(R.id.tv_goods_price)).setText("￥" + goods.goods_price);
        TextView count = view.findViewById(R.id.tv_goods_count);
        // The adapter never changes goods_num itself. The count listener does, and it receives
        // this TextView so it can write the new number.
        count.setText(String.valueOf(goods.goods_num));
        // goods.isChoosed is read when the button is tapped, not when the row is bound, so the
        // listener gets the ticked state at that moment.
        view.findViewById(R.id.tv_reduce).setOnClickListener(v -> countListener.doDecrease(groupPosition, childPosition, count, goods.isChoosed));
        view.findViewById(R.id.tv_add).setOnClickListener(v -> countListener.doIncrease(groupPosition, childPosition, count, goods.isChoosed));
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> countListener.onGoodsDelete(groupPosition, childPosition));
        view.setOnClickListener(v -> clickListener.onGoodsClick(groupPosition, childPosition));
        return view;
    }
}
