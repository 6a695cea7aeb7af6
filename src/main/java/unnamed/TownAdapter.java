/*
 * Binds village names to region rows, marking the selected one, and reports taps together with
 * this list's type.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** The unclaimed villages under a street, in the address picker. */
public class TownAdapter extends BaseQuickAdapter2<VillageListResponse3.Village> {

    /**
     * Handed back with each tap, so one listener can tell which list was tapped.
     */
    public final int type;

    public TownAdapter(Context context, int type) {
        super(context, R.layout.item_region);
        this.type = type;
    }

    public void setOnAdress6ItemClickListener(OnItemClickListener listener) {
        // Only type and position reach the listener, which looks the village up itself.
        setOnItemClickListener((view, position) -> listener.onTownItemClick(type, position));
    }

    @Override
    public void convert(View itemView, VillageListResponse3.Village item, int position) {
        TextView name = itemView.findViewById(R.id.tv_name);
        name.setText(item.region_name);
        // The row's selected state comes from the item's isSelected flag.
        name.setSelected(item.isSelected);
    }

    public interface OnItemClickListener {
        void onTownItemClick(int type, int position);
    }
}
