package unnamed;

/** How many videos the user published (liked false) or liked (liked true). */
public class VideoCountEvent {
    /**
     * liked says which count total is, so a listener updates only that list.
     */
    public final int total;
    public final boolean liked;

    public VideoCountEvent(int total, boolean liked) {
        this.total = total;
        this.liked = liked;
    }
}
