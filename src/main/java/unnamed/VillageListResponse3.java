package unnamed;

import java.util.List;

/** The villages under a region that nobody has claimed yet. */
public class VillageListResponse3 {

    public List<Village> village_list;

    public static class Village {
        public String region_id;
        public String region_name;
        public String village_id;
        public String village_name;
        /**
         * isSelected starts false on each village unless the parsed data sets it.
         */
        public boolean isSelected;
    }
}
