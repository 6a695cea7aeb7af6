package unnamed;

import java.util.List;

/** Relay stations (where group goods are picked up), nearest first, and the one last bought at. */
public class RelayResponse {
    public List<RelayItem> data;
    public RelayItem last_shop_ems;

    public static class RelayItem {
        public String id;
        public String title;
        public String image;
        public String distance;
        /**
         * Neither flag is set by this class, so both start false.
         */
        public boolean selectCurrRelay;
        public boolean payIsDistance;
    }
}
