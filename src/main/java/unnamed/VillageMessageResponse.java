package unnamed;

import java.util.List;

/** The villages that have sent messages, each with its newest one. */
public class VillageMessageResponse {
    public List<Village> data;

    public static class Village {
        public String village_id;
        public String village_name;
        public String image;
        public String content;
        /**
         * created_at is shown exactly as the server wrote it.
         */
        public String created_at;
        public int unread;
    }
}
