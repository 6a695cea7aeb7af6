package unnamed;

/** The share record the backend keeps for a sower's good. */
public class ShareResult {
    /**
     * Names the record the way ShareParams and ShareInfo do: ssg_id.
     */
    public String ssg_id;
}
