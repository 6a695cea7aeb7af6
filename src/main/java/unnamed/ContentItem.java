package unnamed;

/** One piece of a detail page: its type (p, img, audio, video, link), its text or file, and a video's cover. */
public class ContentItem {
    public String src;
    public String thumb;
    public String type;

    public ContentItem() {
    }

    public ContentItem(String src, String thumb, String type) {
        this.src = src;
        this.thumb = thumb;
        this.type = type;
    }
}
