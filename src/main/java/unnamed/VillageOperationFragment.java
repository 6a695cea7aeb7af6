/*
 * Cockpit tab whose rows are the village_operation items of the CockpitData that newInstance
 * attaches through with.
 */
package unnamed;

import java.util.List;

/** The cockpit's tab on the village's business. */
public class VillageOperationFragment extends CockpitPartFragment<BasePresenter> {

    public static VillageOperationFragment newInstance(CockpitData data) {
        return new VillageOperationFragment().with(data);
    }

    @Override
    public List<CockpitData.Item> items() {
        return data.village_operation;
    }
}
