/*
 * Adapts a two-method listener onto the parent's callback interface. Row taps reach the default
 * onVillageItemClick, which calls onItemClick and so onVillageClick, while follow taps go to
 * onVillageFollowClick. Row taps arrive only while no parent Listener is set, since that one takes
 * them first.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** The villages of a search-all: a tap opens the village, its mark follows it. */
public class VillageAdapter2 extends VillageAdapter {

    public interface OnVillageItemClickListener {
        void onVillageClick(int position);

        void onVillageFollowClick(int position);
    }

    public VillageAdapter2(Context context) {
        super(context);
    }

    public void setOnVillageItemClickListener(OnVillageItemClickListener listener) {
        setOnVillageItemClickListener(new VillageAdapter.OnVillageItemClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onVillageClick(position);
            }

            @Override
            public void onFollowClick(int position) {
                listener.onVillageFollowClick(position);
            }
        });
    }

    public void clearData() {
        clear();
    }

    public void addItems(List<? extends VillageListResponse.VillageItem> list) {
        addAll(list);
    }
}
