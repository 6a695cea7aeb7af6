package unnamed;

import java.util.List;

/** The regions under one region (provinces under none). */
public class RegionListResponse {
    public List<Region> region_list;

    public List<Region> getRegion_list() {
        return region_list;
    }

    public static class Region {
        public String region_id;
        public String region_name;

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }
    }
}
