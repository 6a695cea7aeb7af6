package unnamed;

/** The village's gift card: its art, its pay-code logo and its rules. */
public class CardInfo implements java.io.Serializable {
    /** A recommended card among the videos: a village (type 1) or a person to follow, and the card's id. */
    public int type;
    public String object_id;
    public String card_id;
    public String bg_img;
    public String scan_img;
    public Role role;

    /**
     * Must stay Serializable. CardInfo holds it, so serializing a card would fail otherwise.
     */
    public static class Role implements java.io.Serializable {
        public String title;
        public String content;
    }
}
