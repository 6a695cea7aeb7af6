package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** A ViewPager over a list of fragments, one page each. */
public class VillagePagerAdapter extends BaseFragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public VillagePagerAdapter(FragmentManager manager, List<? extends Fragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
