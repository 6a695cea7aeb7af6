package unnamed;

import java.util.List;

/** A page of the family's points taken off for a fault to put right (family/rectify_family_point_log). */
public class RectificationListResult {
    public List<Item> data;

    public static class Item {
        public String log_id;
        public String action_name;
        public String point;
        public String created_at;
        /**
         * As RectificationAdapter reads them: status 1 means under review and 2 means put right;
         * is_expire 1 means expired.
         */
        public int status;
        public int is_expire;
    }
}
