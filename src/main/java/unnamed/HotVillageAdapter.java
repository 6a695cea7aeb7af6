/*
 * Adapter listing villages by name in item_search_bind rows. Row taps are passed on to the
 * listener as the row position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** Villages by name; a tap on one goes to the listener. */
public class HotVillageAdapter extends BaseQuickAdapter2<VillageListResponse2.Village> {

    public HotVillageAdapter(Context context) {
        super(context, R.layout.item_search_bind);
    }

    public void setOnVillageItemClickListener(OnVillageItemClickListener listener) {
        // Only onVillageItemClick is called from here; nothing in this adapter calls
        // onItemChanged.
        setOnItemClickListener((view, position) -> listener.onVillageItemClick(position));
    }

    public void clearData() {
        // Empties the list through the base adapter's clear.
        clear();
    }

    @Override
    public void convert(View itemView, VillageListResponse2.Village item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.village_name);
    }

    public interface OnVillageItemClickListener {
        void onVillageItemClick(int position);

        void onItemChanged(int position);
    }
}
