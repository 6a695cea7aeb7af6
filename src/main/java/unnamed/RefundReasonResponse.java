package unnamed;

import java.util.List;

/** The reasons a refund may be asked for. */
public class RefundReasonResponse {
    public List<Reason> data;

    public static class Reason {
        /**
         * reason_id identifies a reason; reason_info is its text.
         */
        public int reason_id;
        public String reason_info;
    }
}
