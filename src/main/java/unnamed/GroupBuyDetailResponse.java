package unnamed;

import java.util.List;

/** The pictures of the group buying and mall entries, and the avatars of those who bought. */
public class GroupBuyDetailResponse {
    public GoodsImage goods_image;
    /**
     * One object per buyer, and only its avatar field is kept.
     */
    public List<Avatar> avatar;

    public static class GoodsImage {
        public String pcg_goods_image;
        public String normal_goods_image;
    }

    public static class Avatar {
        public String avatar;
    }
}
