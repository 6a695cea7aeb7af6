package unnamed;

import java.util.List;

/** The third-party services of one kind. */
public class ServiceListResponse {
    /**
     * Each entry's id opens it; title, desc and image are for display.
     */
    public List<Service> list;

    public static class Service {
        public String id;
        public String title;
        public String desc;
        public String image;
    }
}
