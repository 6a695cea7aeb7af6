package unnamed;

/** A group-buy good: the good, its station (ems), the group it forms and the group order open now (pcg_order). */
public class PinGoodsDetail extends GoodsDetail {
    public int yu_sale_num;
    public Group group;
    public PcgOrder pcg_order;

    public static class Group {
        public int min_num;
        public int team_time;
        /**
         * Kept as the string received. Nothing here parses it.
         */
        public String end_time;
    }

    public static class PcgOrder {
        public String can_join_time;
        public int goods_num;
    }
}
