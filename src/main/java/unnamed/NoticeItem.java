package unnamed;

/** A notice or news item of a list: its id, and whether the user has read it. */
public class NoticeItem extends ActiveInfo {
    public int notice_id;
    /**
     * 0 means unread, and the lists show a mark for it.
     */
    public int is_viewed;
}
