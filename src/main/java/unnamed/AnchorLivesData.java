package unnamed;

/** The signed-in anchor's lives (their list is LiveStateResponse's data). */
public class AnchorLivesData extends LiveStateResponse {

    public static class Item {
        public String live_id;
        public String title;
        public String start_time;
    }
}
