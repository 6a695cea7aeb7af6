/*
 * A VillageAdapter under life-hall names. The list methods pass through to setData, addAll and
 * clear, and the click listener is adapted so a village-item tap reaches onVillageItemClick and a
 * follow tap reaches onFollowClick.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** Life halls found by a search, each with its follow mark. */
public class LifeHallAdapter extends VillageAdapter {

    public LifeHallAdapter(Context context) {
        super(context);
    }

    public void setOnLifeHallItemClickListener(OnLifeHallItemClickListener listener) {
        // Each call installs a new adapter-level listener that forwards both callbacks to the
        // given one.
        setOnVillageItemClickListener(new OnVillageItemClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onVillageItemClick(position);
            }

            @Override
            public void onFollowClick(int position) {
                listener.onFollowClick(position);
            }
        });
    }

    public void setList(List<? extends VillageListResponse.VillageItem> list) { setData(list); }

    public void addList(List<? extends VillageListResponse.VillageItem> list) { addAll(list); }

    /**
     * Same as addList: both append through addAll.
     */
    public void addItems(List<? extends VillageListResponse.VillageItem> list) { addAll(list); }

    public void clearData() { clear(); }

    public interface OnLifeHallItemClickListener {
        void onVillageItemClick(int position);

        void onFollowClick(int position);
    }
}
