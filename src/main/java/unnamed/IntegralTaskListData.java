package unnamed;

import java.util.List;

/** The village's points tasks (sign in, bind, invite, record a video, read, join, write a letter, watch an ad). */
public class IntegralTaskListData {
    public List<Item> list;

    public static class Item {
        public int action_id;
        public String action_name;
        public int single_point;
        public int once_action;
        /**
         * 1 means done for the task list; any other value means not done.
         */
        public int is_done;
        public int use_day_limit;
        public int today_points;
        public int day_limit_point;
    }
}
