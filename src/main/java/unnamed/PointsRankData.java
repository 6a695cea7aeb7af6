package unnamed;

import java.util.List;

/** The village's points chart: the user's own line, the village total and the chart. */
public class PointsRankData {
    /**
     * The user's own line, kept apart from chart_list.
     */
    public Mine mine_points;
    public String total;
    public List<Item> chart_list;

    public static class Mine {
        public String avatar;
        public String fullname;
        /**
         * rank and the points arrive as strings, not numbers.
         */
        public String rank;
        public String total_points;
        public String show_points;
        public String label_name;
        public String icon;
        public String color;
    }

    public static class Item {
        public String avatar;
        public String fullname;
        public String total_points;
    }
}
