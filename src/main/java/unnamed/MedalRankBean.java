/*
 * The parsed ranking reply. data holds the ranked rows and my holds the user's own row. Each row
 * carries a rank, a medal count, the customer's avatar and nickname, and medals reduced to their
 * image.
 */
package unnamed;

import java.util.List;

/** The medal ranking (medal/customer_medal_rank): its lines and the user's own. */
public class MedalRankBean {
    public List<RankItem> data;
    public RankItem my;

    public static class RankItem {
        public String customer_id;
        public int rank;
        public int medal_num;
        public Customer customer;
        public List<CustomerMedal> customer_medal;
    }

    public static class Customer {
        public String avatar;
        public String nickname;
    }

    public static class CustomerMedal {
        public Medal medal;
    }

    public static class Medal {
        public String get_img;
    }
}
