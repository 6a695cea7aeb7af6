/*
 * Binds each ActiveInfo to an item_active_child row, writing its title, start_time and address
 * into the row's three text views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** The activities in a list: each one's title, time and place. */
public class ActiveChildAdapter extends BaseQuickAdapter2<ActiveInfo> {

    public ActiveChildAdapter(Context context, int source) {
        super(context, R.layout.item_active_child);
    }

    @Override
    public void convert(View itemView, ActiveInfo item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.start_time);
        ((TextView) itemView.findViewById(R.id.tv_address)).setText(item.address);
    }
}
