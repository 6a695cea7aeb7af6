package unnamed;

import android.content.Context;

/** Villages found by a search, to choose from. */
public class VillageAdapter4 extends HotVillageAdapter {

    /**
     * Adds nothing to HotVillageAdapter, so rows look and behave the same.
     */
    public VillageAdapter4(Context context) {
        super(context);
    }
}
