package unnamed;

import java.util.List;

/** A page of the village's votes: each one's title and the address of its page. */
public class VoteIndexData {
    /**
     * Null until something fills it, so check it before iterating; an empty page gives an empty
     * list.
     */
    public List<Vote> data;

    public static class Vote {
        public String title;
        public String url;
    }
}
