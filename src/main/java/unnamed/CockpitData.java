package unnamed;

import java.util.List;

/** The village cockpit: its figures on the village, its governance and its business, each a name and a value. */
public class CockpitData {
    /**
     * Each list feeds one cockpit tab; a null list leaves that tab empty.
     */
    public List<Item> village_info;
    public List<Item> village_governance;
    public List<Item> village_operation;

    public static class Item {
        public String name;
        public String value;
    }
}
