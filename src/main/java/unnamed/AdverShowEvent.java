package unnamed;

/** A video's advertisement was tapped: the screen showing that video opens it. */
public class AdverShowEvent {
    /**
     * Names the video whose screen should open the advertisement.
     */
    public String share_id;
}
