package unnamed;

import java.util.List;

/** A page of a comment's replies and how many there are in all. */
public class SecondLevelCommentResponse {
    /**
     * data is one page; total counts every reply, e.g. total 25 with 10 shown leaves 15 to load.
     */
    public List<SecondLevelComment> data;
    public int total;
}
