/*
 * Binds each fault record into an item_rectification row showing its name, points, creation time
 * and a status label. setItems replaces all rows and addItems appends a further page.
 */
package unnamed;

import java.util.List;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** The family's faults to put right: what, how many points, and where each stands. */
public class RectificationAdapter extends BaseQuickAdapter2<RectificationListResult.Item> {

    public RectificationAdapter(Context context) {
        super(context, R.layout.item_rectification);
    }

    public void setItems(List<RectificationListResult.Item> items) {
        setNewData(items);
    }

    public void addItems(List<RectificationListResult.Item> items) {
        addData(items);
    }

    /**
     * The status label is chosen in this order: 2 reads 已整改, 1 reads 审核中, otherwise is_expire 1
     * reads 已过期, else 去整改. So status 2 shows 已整改 even when is_expire is 1.
     */
    @Override
    public void convert(View itemView, RectificationListResult.Item item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_rectify_name)).setText(item.action_name);
        ((TextView) itemView.findViewById(R.id.tv_rectify_point)).setText(item.point);
        ((TextView) itemView.findViewById(R.id.tv_rectify_time)).setText(item.created_at);
        ((TextView) itemView.findViewById(R.id.tv_rectify_status)).setText(
                item.status == 2 ? "已整改" : item.status == 1 ? "审核中" : item.is_expire == 1 ? "已过期" : "去整改");
    }
}
