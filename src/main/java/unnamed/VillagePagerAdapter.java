package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** A ViewPager over the given fragment pages; the tab layout gives the titles. */
public class VillagePagerAdapter extends BaseFragmentPagerAdapter {

    private final List<Fragment> fragments;

    public VillagePagerAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        // The list is kept, not copied. Changing it later changes the pages, and the pager must
        // then be notified.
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
