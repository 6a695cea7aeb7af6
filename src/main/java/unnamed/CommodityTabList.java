package unnamed;

import java.util.List;

/** A store's goods classes, one tab each. */
public class CommodityTabList {
    public List<Tab> data;

    public static class Tab {
        /**
         * id tells the tabs apart; name is the tab's label.
         */
        public int id;
        public String name;
    }
}
