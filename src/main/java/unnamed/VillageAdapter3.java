/*
 * Lists address-picker villages by name and shows the chosen one through the view's selected
 * state. Taps report the adapter's fixed type with the position, so one listener can serve several
 * columns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** Villages in the address picker's last column. */
public class VillageAdapter3 extends BaseQuickAdapter2<VillageListResponse3.Village> {

    public final int type;

    public VillageAdapter3(Context context, int type) {
        super(context, R.layout.item_region);
        this.type = type;
    }

    public void setOnAdress7ItemClickListener(OnItemClickListener listener) {
        setOnItemClickListener((view, position) -> listener.onVillageItemClick(type, position));
    }

    @Override
    public void convert(View itemView, VillageListResponse3.Village item, int position) {
        TextView name = itemView.findViewById(R.id.tv_name);
        name.setText(item.village_name);
        // setSelected lets a selector drawable or colour state list style the chosen row.
        name.setSelected(item.isSelected);
    }

    public interface OnItemClickListener {
        void onVillageItemClick(int type, int position);
    }
}
