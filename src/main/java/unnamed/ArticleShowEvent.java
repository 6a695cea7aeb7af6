package unnamed;

/** Posted on the EventBus when a video page's text is tapped: the player shows the video's whole text. */
public class ArticleShowEvent {
    public String share_id;

    public ArticleShowEvent() {
    }

    public ArticleShowEvent(String shareId) {
        share_id = shareId;
    }
}
