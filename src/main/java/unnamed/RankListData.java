package unnamed;

import java.util.List;

/** The village's honour or like ranking (village_customer/honor_list). */
public class RankListData {
    /**
     * Rows keep the backend's order, since nothing here sorts them.
     */
    public List<RankItem> list;

    public static class RankItem {
        public String customer_id;
        public String avatar;
        public String fullname;
        public int num;
        public boolean is_zan;
    }
}
