/*
 * Lists the villages a search found in the item_village row, filling in each village's name and
 * address. A tap reaches the registered listener as a position only, so the caller looks the
 * village up in its own data.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** The villages a search found; a tap hands on its place. */
public class SearchResultAdapter2 extends BaseQuickAdapter2<VillageListResponse2.Village> {

    public interface OnVillageSearchItemClickListener {
        void onSearchItemClick(int position);
    }

    public SearchResultAdapter2() {
        super(null, R.layout.item_village);
    }

    public void setOnVillageSearchItemClickListener(OnVillageSearchItemClickListener listener) {
        setOnItemClickListener((view, position) -> listener.onSearchItemClick(position));
    }

    public void clearData() {
        clear();
    }

    @Override
    public void convert(View itemView, VillageListResponse2.Village item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.village_name);
        ((TextView) itemView.findViewById(R.id.tv_address)).setText(item.address);
        // The shared row also has current, switch and more views, and search results hide all
        // three, so they show only the name and address.
        itemView.findViewById(R.id.tv_current).setVisibility(View.GONE);
        itemView.findViewById(R.id.tv_switch).setVisibility(View.GONE);
        itemView.findViewById(R.id.iv_more).setVisibility(View.GONE);
    }
}
