package unnamed;

/** The village's gift card: its art, its pay-code logo and its rules. */
public class CardInfo {
    public String bg_img;
    public String scan_img;
    public Role role;

    public static class Role {
        public String title;
        public String content;
    }
}
