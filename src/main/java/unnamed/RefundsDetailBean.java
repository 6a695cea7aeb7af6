/*
 * Serializable refund record in two parts. refund_info holds the order, goods, amounts, reasons,
 * return parcel and seller reply. refund_line holds the entries of the buyer-seller exchange in
 * list order. Every nested type also implements Serializable, so the whole object graph can be
 * serialized together.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/** A refund: what was asked for and how it stands (refund_info), and the talk between buyer and seller (refund_line). */
public class RefundsDetailBean implements Serializable {
    public RefundInfo refund_info;
    public String new_status_time;
    public List<RefundLine> refund_line;

    public static class RefundInfo implements Serializable {
        public String order_no;
        public String refund_no;
        public String goods_id;
        public String goods_name;
        public String goods_pic;
        public String goods_spec;
        public double goods_price;
        public double total_price;
        public int goods_num;
        public int refund_type;
        public int goods_state;
        public int refund_step_status;
        public int is_platform_in;
        /**
         * The refund amount is kept as text, while goods_price and total_price are doubles.
         */
        public String refund_amount;
        public String reason_info;
        public String buyer_message;
        public String pic_info;
        public String phone;
        public String store_mobile;
        public String express_id;
        public String express_name;
        public String invoice_no;
        public String order_created_time;
        public String refund_created_time;
        public String seller_time;
        public String seller_message;
        public String refund_payment_name;
    }

    public static class RefundLine implements Serializable {
        public String title;
        public String content;
        public String time;
        public int isTop;
        /**
         * Both line flags start at 1 on each new RefundLine, unlike isTop, which starts at 0.
         */
        public int hasTopLine = 1;
        public int hasButoomLine = 1;
    }
}
