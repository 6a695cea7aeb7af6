package unnamed;

import java.util.List;

/** A page of villages found by a search. */
public class VillageListResponse2 {

    public List<Village> data;

    public static class Village extends VillageListResponse.VillageItem {
        /**
         * code_id is the only field a search result adds to a village.
         */
        public String code_id;
    }
}
