/*
 * Cockpit tab whose rows are the village_governance items of the CockpitData that newInstance
 * attaches through with.
 */
package unnamed;

import java.util.List;

/** The cockpit's tab on the village's governance. */
public class VillageGovernanceFragment extends CockpitPartFragment<BasePresenter> {

    public static VillageGovernanceFragment newInstance(CockpitData data) {
        return new VillageGovernanceFragment().with(data);
    }

    @Override
    public List<CockpitData.Item> items() {
        return data.village_governance;
    }
}
