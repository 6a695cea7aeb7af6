/*
 * Each row shows a region name, highlighted from the item's own selected flag. The column's type
 * is fixed at construction and reported with every tap.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** One column of the address picker (province, city, district, street or village level): a tap picks a region. */
public class RegionAdapter extends BaseQuickAdapter2<RegionListResponse.Region> {

    public final int type;

    public RegionAdapter(Context context, int type) {
        super(context, R.layout.item_region);
        this.type = type;
    }

    /**
     * Wraps the caller's listener so a tap reports (type, position), which lets one listener tell
     * the picker's columns apart.
     */
    public void setOnAdressItemClickListener(OnItemClickListener listener) {
        setOnItemClickListener((view, position) -> listener.onRegionItemClick(type, position));
    }

    @Override
    public void convert(View itemView, RegionListResponse.Region item, int position) {
        TextView name = itemView.findViewById(R.id.tv_name);
        name.setText(item.region_name);
        name.setSelected(item.selected);
    }

    public interface OnItemClickListener {
        void onRegionItemClick(int type, int position);
    }
}
