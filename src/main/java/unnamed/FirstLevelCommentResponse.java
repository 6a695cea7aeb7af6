package unnamed;

import java.util.List;

/** A page of comments and how many there are in all. */
public class FirstLevelCommentResponse {
    public List<FirstLevelComment> data;
    /**
     * Counts all comments, so it may exceed the size of data.
     */
    public long total_num;
}
