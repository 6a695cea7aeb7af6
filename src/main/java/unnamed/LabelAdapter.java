/*
 * Shows each item's text in item_label_name. Items can be plain strings or
 * VillagerLabelList.LabelList entries.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.VillagerLabelList;

/** Labels in a row, each its name (a village's label shows its group name). */
public class LabelAdapter extends BaseQuickAdapter2<Object> {

    public LabelAdapter() {
        // The null context goes to BaseQuickAdapter2 as it is.
        this(null);
    }

    public LabelAdapter(Context context) {
        super(context, R.layout.item_label_name);
    }

    public void setItems(java.util.List<String> items) {
        setNewData(items);
    }

    /**
     * A LabelList shows its group_name. Any other item shows String.valueOf(item): a string as
     * itself, null as "null".
     */
    @Override
    public void convert(View itemView, Object item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_label_name)).setText(item instanceof VillagerLabelList.LabelList ? ((VillagerLabelList.LabelList) item).group_name : String.valueOf(item));
    }
}
