package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One piece of a detail page: its type (p, img, audio, video, link), its text or file, and a video's cover. */
public class ContentItem implements MultiItemEntity {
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

    /** The publishing list's view type: audio 0, img 1, p 2, video 3, link 4. */
    @Override
    public int getItemType() {
        // An unknown or null type gives -1. Each number comes from its place in this list, so
        // reordering the list changes the view types.
        return java.util.Arrays.asList("audio", "img", "p", "video", "link").indexOf(type);
    }
}
