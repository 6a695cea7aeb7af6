package unnamed;

import java.util.List;

/** One page of a village's activities, notices or news. */
public class PageResult {
    /**
     * Activities, notices and news all come as NoticeItem rows.
     */
    public List<NoticeItem> data;
}
