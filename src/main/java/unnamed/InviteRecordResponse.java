package unnamed;

import java.util.List;

/** The people one has invited into the village, with the counts. */
public class InviteRecordResponse {

    /**
     * Both counts arrive as strings and are shown as given; neither is parsed.
     */
    public String invite_num;
    public String success_num;
    public List<Record> data;

    public static class Record {
        public String nickname;
        public String avatar;
        public String created_at;
        public String status_txt;
    }
}
