/*
 * Shows each village found by a name search as one item_search_bind row, filling only tv_name with
 * the village name; it uses the same row layout that SearchBindAdapter uses for regions.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** Villages found by name, to join. */
public class SearchBindOtherAdapter extends BaseQuickAdapter2<VillageListResponse2.Village> {

    public SearchBindOtherAdapter(Context context) {
        super(context, R.layout.item_search_bind);
    }

    @Override
    public void convert(View itemView, VillageListResponse2.Village item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.village_name);
    }
}
