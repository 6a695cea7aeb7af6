package unnamed;

import java.util.List;

/** Regions: the children of one region (region_list), or a page found by a search (data). */
public class RegionListResponse {

    public List<Region> region_list;
    public List<Region> data;

    /**
     * RegionPicker reads a region's children through this getter.
     */
    public List<Region> getRegion_list() {
        return region_list;
    }

    public static class Region {
        public String region_id;
        public String region_name;
        public boolean selected;

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        /**
         * selected is what RegionAdapter shows as the picked name.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
