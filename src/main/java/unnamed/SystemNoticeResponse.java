package unnamed;

import java.util.List;

/** A page of system notices. */
public class SystemNoticeResponse {
    public List<Notice> data;

    public static class Notice {
        public String title;
        public String content;
        /**
         * created_at is shown as given, with no formatting.
         */
        public String created_at;
    }
}
