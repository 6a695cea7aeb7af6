package unnamed;

import java.util.List;

/** Villages: one's own list (data), or the ones bound, followed and hot that a service centre may pick from. */
public class VillageListResponse {

    /**
     * data holds one's own list. The other three lists are filled for a service centre's choice.
     */
    public List<VillageItem> data;
    public List<VillageItem> binding_villages;
    public List<VillageItem> follow_villages;
    public List<VillageItem> hot_villages;

    /**
     * This is also the base of VillageItem and VillageListResponse2.Village, so fields added here
     * reach search results too.
     */
    public static class VillageItem {
        public String village_id;
        public String village_name;
        public String village_image;
        public String address;
        public int is_default;
        public int show_window;
        public boolean isCurrunt;
        /** A search's village: its region's name when it is not on the app yet, and whether the user follows it. */
        public String region_name;
        public boolean is_fan;
    }
}
