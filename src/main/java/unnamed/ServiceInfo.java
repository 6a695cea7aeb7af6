package unnamed;

import java.util.List;

/** The service desk's phone, working hours and WeChat code picture; or a page of a village service's items. */
public class ServiceInfo {
    /** The service a video offers (share/service): its id and name open its whole list. */
    public String id;
    public String name;
    /**
     * mobile, date and code_image belong to the service desk; id, name and data belong to a
     * service's items.
     */
    public String mobile;
    public String date;
    public String code_image;
    public List<ServiceItem> data;

    public static class ServiceItem {
        public int id;
        public String image;
        public String title;
        public String publisher;
        public String created_at;
    }
}
