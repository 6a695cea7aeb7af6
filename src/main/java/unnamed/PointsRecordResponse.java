package unnamed;

import java.util.List;

/** A page of points history (point/logs). */
public class PointsRecordResponse {
    public List<Item> data;

    public static class Item {
        public String title;
        /**
         * point and created_at are strings as received. Nothing here parses them.
         */
        public String point;
        public String created_at;
    }
}
