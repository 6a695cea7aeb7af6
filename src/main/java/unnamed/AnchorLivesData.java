package unnamed;

import java.util.List;

/** The signed-in anchor's lives. */
public class AnchorLivesData {
    public List<Item> data;

    public static class Item {
        public String live_id;
        public String title;
        public String start_time;
    }
}
