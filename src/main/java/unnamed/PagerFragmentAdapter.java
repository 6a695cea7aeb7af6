package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/** A ViewPager's fragment pages that are made again when the data changes. */
public abstract class PagerFragmentAdapter extends FragmentStatePagerAdapter {

    public PagerFragmentAdapter(FragmentManager manager) {
        // Only the page shown is resumed; the others stop at STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
