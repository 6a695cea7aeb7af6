package unnamed;

import java.util.List;

/** A page of the user's requests to join or claim a village. */
public class RequestRecordResult {
    public List<Record> data;

    public static class Record {
        /** 1: asked to join; else asked to claim the village. */
        public int apply_type;
        /** 0 waiting, 1 accepted, 2 refused, 3 left the village. */
        public int status;
        /**
         * These strings are kept as received; nothing here parses the times.
         */
        public String village_name;
        public String apply_regions;
        public String created_at;
        public String updated_at;
        public String remark;
    }
}
