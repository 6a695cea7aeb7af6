package unnamed;

import java.io.Serializable;
import java.util.List;

/** An activity of the village: its id and title, with its time and place. */
public class ActiveInfo implements Serializable {
    public int activity_id;
    public String title;
    public String start_time;
    public String address;
    /** Its detail: author, times, cover, sign-up state and content pieces (notices and news have these too). */
    public String fullname;
    public String created_at;
    public String image;
    public String end_time;
    public String sign_begin_time;
    public String sign_end_time;
    /** 0 to come, 1 going on, 2 over, 3 cancelled. */
    public int status;
    /** 1: people may sign up. */
    public int is_apply;
    /** 0 not signed up, 1 signed up, 2 sign-up cancelled. */
    public int sign_up;
    /** What a sign-up must hold (text, pictures, video), 0-7. */
    public int content_type;
    public List<ContentValue> content;

    /**
     * This must be Serializable too, or serializing an ActiveInfo that has content fails.
     */
    public static class ContentValue implements Serializable {
        public List<ContentItem> value;
    }
}
