package unnamed;

import java.util.List;

/** The medals (labels) the user has earned; is_check 1 marks the one worn. */
public class LabelListBean {
    public List<LabelBean> data;

    public static class LabelBean {
        public String id;
        public String label_name;
        public String icon;
        /**
         * Only 1 means worn; any other value, including the default 0, means not worn.
         */
        public int is_check;
    }
}
