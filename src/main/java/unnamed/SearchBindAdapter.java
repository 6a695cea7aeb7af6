/*
 * Shows each region found by a name search as one item_search_bind row, filling only tv_name with
 * the region's name; the base adapter creates the rows and calls convert for each one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** Regions found by name, to join as one's home village. */
public class SearchBindAdapter extends BaseQuickAdapter2<RegionListResponse.Region> {

    public SearchBindAdapter(Context context) {
        super(context, R.layout.item_search_bind);
    }

    @Override
    public void convert(View itemView, RegionListResponse.Region item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.region_name);
    }
}
