package unnamed;

/** Posted on the EventBus when a video page's text is tapped: the player shows the video's whole text. */
public class ArticleShowEvent {
}
