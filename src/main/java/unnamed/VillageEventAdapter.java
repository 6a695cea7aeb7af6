/*
 * Binds event menu entries into item_village_event rows, showing each entry's icon and its name.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** The entries of the village events page: icon over name. */
public class VillageEventAdapter extends BaseQuickAdapter2<EventMenuItem> {

    public VillageEventAdapter() {
        // No context is passed here, only the row layout each entry is inflated from.
        super(null, R.layout.item_village_event);
    }

    /**
     * item.icon is applied as a drawable resource id, so it must name an existing drawable.
     */
    @Override
    public void convert(View itemView, EventMenuItem item, int position) {
        ((ImageView) itemView.findViewById(R.id.iv_icon)).setImageResource(item.icon);
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.name);
    }
}
