package unnamed;

import java.util.List;

/** A page of the people who looked at a shared goods. */
public class MyAudienceResp {

    /**
     * The page's viewers, in the order received.
     */
    public List<Audience> data;

    public static class Audience {
        public String avatar;
        public String nickname;
        /**
         * The time is text; the adapter shows it unparsed.
         */
        public String created_at;
    }
}
