package unnamed;

import java.util.List;

/** One page of the requests to join the village, with their status (0 waiting, 1 passed, 2 refused). */
public class AuditListData {
    /**
     * One page. A page with fewer items than the page size is the last one.
     */
    public List<AuditItem> data;

    public static class AuditItem {
        public String customer_id;
        public String avatar;
        public String fullname;
        public String nickname;
        public String mobile;
        public String join_time;
        public int status;
    }
}
