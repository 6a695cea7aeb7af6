package unnamed;

import java.util.List;

/** A page of short videos. */
public class VideoListResponse {
    /**
     * Null unless filled. VideoPagerAdapter.addData accepts null.
     */
    public List<VideoItem> data;
    public int total;
}
