/*
 * Binds each points task's name, worth and done state into its row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** The village's points tasks: what each is worth and whether it is done. */
public class IntegralTaskAdapter extends BaseQuickAdapter2<IntegralTaskListData.Item> {

    public IntegralTaskAdapter() {
        super(null, R.layout.item_integral_task);
    }

    /**
     * single_point 5 shows as +5; is_done 1 shows the done label, and any other value shows the
     * prompt to do the task.
     */
    @Override
    public void convert(View itemView, IntegralTaskListData.Item item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_task_name)).setText(item.action_name);
        ((TextView) itemView.findViewById(R.id.tv_task_points)).setText(String.format("+%s", item.single_point));
        ((TextView) itemView.findViewById(R.id.tv_task_state)).setText(item.is_done == 1 ? "已完成" : "去完成");
    }
}
