package unnamed;

/** A village label made, or members added to it. */
public class LabelResult {
    /**
     * The label's id, sent as a string in both replies.
     */
    public String group_id;
}
