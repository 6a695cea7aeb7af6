/*
 * Walks three levels of regions through a chain of list dialogs. show starts with no parent id.
 * Each pick builds a dialog of names, appends the choice to a shared list and, until three are
 * chosen, fetches that region's children. The third choice becomes a Province, City and District
 * handed to the listener.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Chooses a province, then one of its cities, then one of its districts, from the backend's region list. */
public class RegionPicker {

    public interface OnRegionSelectListener {
        void onRegionSelected(Province currentProvince, City currentCity, District currentDistrict);
    }

    private final Context context;
    private OnRegionSelectListener listener;

    public RegionPicker(Context context) {
        this.context = context;
    }

    public void setOnRegionSelectListener(OnRegionSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        pick(null, new ArrayList<>());
    }

    private void pick(String regionId, List<RegionListResponse.Region> chosen) {
        ApiClient.getInstance().getRegionList(regionId, 0).enqueue(new ApiCallback<RegionListResponse>() {
            @Override
            public void onSuccess(RegionListResponse data) {
                List<RegionListResponse.Region> regions = data.getRegion_list();
                // An empty or missing level ends the walk silently: no dialog appears and the
                // listener is never called.
                if (StringUtils2.isEmpty(regions)) {
                    return;
                }
                String[] names = new String[regions.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = regions.get(i).getRegion_name();
                }
                new AlertDialog.Builder(context).setItems(names, (dialog, which) -> {
                    chosen.add(regions.get(which));
                    // Example: choosing a province makes the size 1, so its children are fetched;
                    // a second choice makes 2 and fetches again; a third makes 3 and stops.
                    if (chosen.size() < 3) {
                        pick(regions.get(which).getRegion_id(), chosen);
                    } else if (listener != null) {
                        listener.onRegionSelected(new Province(chosen.get(0).region_id, chosen.get(0).region_name),
                                new City(chosen.get(1).region_id, chosen.get(1).region_name),
                                new District(chosen.get(2).region_id, chosen.get(2).region_name));
                    }
                }).show();
            }

            @Override
            public void onFailure(String message) {
                // A failed request shows its message, and this also ends the walk.
                ToastUtil.show(context, message);
            }
        });
    }
}
