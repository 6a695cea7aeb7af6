package unnamed;

/** The answer to a like: is_ok is "Y" when the like (or its taking back) went through. */
public class LikeResponse {
    /**
     * Text, not a boolean: only "Y" means the like went through.
     */
    public String is_ok;
}
