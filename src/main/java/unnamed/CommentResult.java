package unnamed;

import java.util.List;

/** A good's comments: how many in all, good, middling and bad, and one page of them. */
public class CommentResult {
    /**
     * These four counts belong to the tabs, and secondary is the middling kind.
     */
    public int all;
    public int good;
    public int secondary;
    public int bad;
    public CommentList comment_list;

    public static class CommentList {
        public List<Data> data;

        public static class Data {
            public String nickname;
            public String avatar;
            public String content;
            public String create_time;
            /**
             * score goes straight to the star bar in CommentAdapter.
             */
            public float score;
            public String goods_spec;
            public List<String> comment_images;
        }
    }
}
