package unnamed;

import java.util.List;

/** A page of the family's exchanges (integral_order/list). */
public class ExchangeRecordBean {
    public List<RecordBean> data;

    public static class RecordBean {
        public String commodityPic;
        public String commodityName;
        /**
         * Kept as the text the server sends; it is not parsed here.
         */
        public String created_at;
        public int status;
    }
}
