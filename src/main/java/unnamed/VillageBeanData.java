package unnamed;

import java.io.Serializable;
import java.util.List;

/** The villages the user belongs to (customer_village_list), each with the user's family there. */
public class VillageBeanData {
    public List<VillageBean> data;

    public static class VillageBean implements Serializable {
        public String village_id;
        public String village_name;
        public String family_id;
        public String family_owner;
        public String family_owner_avatar;
        public String family_poster;
        public String village_family_title;
        public String village_point_title;
    }
}
