package unnamed;

import java.util.List;

/** A page of one village's messages. */
public class DetailMsgResponse {
    public List<Message> data;
    /**
     * total is the count across all pages; data holds only this page.
     */
    public int total;

    public static class Message {
        public String content;
        public String created_at;
    }
}
