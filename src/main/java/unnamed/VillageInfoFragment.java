/*
 * Cockpit tab that lists the village_info items of its CockpitData. Once its view is set up, it
 * asks the presenter about the current user's village and shows that village's name, regions and
 * profile in one text view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.manager.cockpit.villageinfo.VillageInfoPresenter;

import java.util.List;

/** The cockpit's tab on the village: its name, place and profile (village/info) over its figures. */
public class VillageInfoFragment extends CockpitPartFragment<VillageInfoPresenter> implements VillageInfoView {

    public static VillageInfoFragment newInstance(CockpitData data) {
        return new VillageInfoFragment().with(data);
    }

    @Override
    public List<CockpitData.Item> items() {
        return data.village_info;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Runs after super.initView, so the base class's setup comes first; the village id is the
        // current user's.
        presenter.loadInfo(UserManager.getInstance().getVillageId());
    }

    /**
     * With name A, regions B and profile C, the text is "A B" and then C on a second line; a null
     * field prints as null.
     */
    @Override
    public void showVillageInfo(VillageInfo info) {
        ((TextView) findView(R.id.tv_village_info)).setText(info.village_name + " " + info.regions + "\n" + info.profile);
    }
}
