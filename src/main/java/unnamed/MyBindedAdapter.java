/*
 * Reuses the hot-village list for bound villages and turns its item clicks into a village-click
 * callback by position.
 */
package unnamed;

import android.content.Context;

/** The villages the user is bound to. */
public class MyBindedAdapter extends HotVillageAdapter {

    public MyBindedAdapter(Context context) {
        super(context);
    }

    public void setOnMyVillageClickListener(OnMyVillageClickListener listener) {
        // Only onVillageClick is reached from here; the clicked view is dropped.
        setOnItemClickListener((view, position) -> listener.onVillageClick(position));
    }

    public interface OnMyVillageClickListener {
        void onVillageClick(int position);

        void onItemChanged(int position);
    }
}
