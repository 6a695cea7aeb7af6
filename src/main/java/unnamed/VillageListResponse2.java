package unnamed;

import java.util.List;

/** A page of villages found by a search. */
public class VillageListResponse2 {

    public List<Village> data;

    public static class Village {
        public String village_id;
        public String village_name;
        public String address;
        public int show_window;
        public String code_id;
    }
}
