package unnamed;

import java.io.Serializable;
import java.util.List;

/** The villages the user belongs to (customer_village_list), each with the user's family there. */
public class VillageBeanData {
    public List<VillageBean> data;

    /**
     * Serializable so a village can travel in an Intent or Bundle. Everything it holds must be
     * Serializable too.
     */
    public static class VillageBean implements Serializable {
        public String village_id;
        public String village_name;
        public String family_id;
        public String family_owner;
        public String family_owner_avatar;
        public String family_poster;
        public String village_family_title;
        public String village_point_title;
        public String regions;
        /** 0 not settled yet, 1 in use, 2 stopped. */
        public int status;
        /** 1: the user manages this village. */
        public int role;
        /** 1: the user is an authenticated villager here. */
        public int is_authentication;
        /** The tabs the in-village page shows, in order (村圈子, 村橱窗, 村拼购). */
        public List<VillageSortOption> app_option_sort;

        /**
         * Must stay Serializable because VillageBean holds a list of these.
         */
        public static class VillageSortOption implements Serializable {
            public String name;
        }
    }
}
