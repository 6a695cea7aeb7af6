package unnamed;

import android.content.Context;

/** The villages the user follows. */
public class MyFunVillageAdapter extends HotVillageAdapter {

    /**
     * Adds nothing: rows look and act as in HotVillageAdapter.
     */
    public MyFunVillageAdapter(Context context) {
        super(context);
    }
}
