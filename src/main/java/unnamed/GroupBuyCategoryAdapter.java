package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** The bar of group goods classes: each class's name, the one shown marked. */
public class GroupBuyCategoryAdapter extends BaseQuickAdapter2<CategoryItem> {

    public GroupBuyCategoryAdapter(Context context) {
        super(context, R.layout.item_group_buy_category);
    }

    @Override
    public void convert(View itemView, CategoryItem item, int position) {
        TextView name = itemView.findViewById(R.id.tv_name);
        name.setText(item.name);
        // The selected state drives the marked look; it is set on every bind so recycled rows
        // don't keep a stale mark.
        name.setSelected(item.isSelect);
    }
}
