package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** Labels in a row, each its name. */
public class LabelAdapter extends BaseQuickAdapter2<String> {

    public LabelAdapter() {
        this(null);
    }

    public LabelAdapter(Context context) {
        super(context, R.layout.item_label_name);
    }

    public void setItems(java.util.List<String> items) {
        setNewData(items);
    }

    @Override
    public void convert(View itemView, String item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_label_name)).setText(item);
    }
}
