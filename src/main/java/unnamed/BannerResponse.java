package unnamed;

import java.util.List;

/** Banners: a picture each, and where a tap goes (go_type 1 a web page, 2 a screen named in url). */
public class BannerResponse {
    public List<BannerItem> data;

    public static class BannerItem {
        public String title;
        public String image_thumb;
        public int go_type;
        public String url;
    }
}
