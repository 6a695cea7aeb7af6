package unnamed;

import java.util.List;

/** The village's hot items: votes, news, notices and activities. */
public class VillageHotData {
    public List<VillageHotItem> list;

    /** type: 3 news, 4 notice, 5 activity, 6 vote. */
    public static class VillageHotItem {
        public int type;
        /**
         * object_id is kept as text and names the item of the given type.
         */
        public String object_id;
        public String title;
    }
}
