package unnamed;

import java.util.List;

/** All village services, in named groups. */
public class AllServicesResult {
    public List<Group> list;

    public static class Group {
        public String name;
        public List<ServiceItem> info;
    }
}
