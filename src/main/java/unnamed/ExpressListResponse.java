package unnamed;

import java.util.List;

/** The express companies a parcel may go by. */
public class ExpressListResponse {
    public List<Express> data;

    public static class Express {
        /**
         * A String here, matching ExpressSelectedEvent.express_id.
         */
        public String id;
        public String name;
    }
}
