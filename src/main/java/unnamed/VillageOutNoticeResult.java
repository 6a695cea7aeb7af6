package unnamed;

import java.util.List;

/** A page of a village's notices as those outside it see them. */
public class VillageOutNoticeResult {

    public List<Notice> data;

    public static class Notice {
        /**
         * notice_id is numeric here, unlike the text ids of villages.
         */
        public int notice_id;
        public String title;
        public String created_at;
    }
}
