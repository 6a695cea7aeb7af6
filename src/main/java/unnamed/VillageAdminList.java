package unnamed;

import java.util.List;

/** The managers of a village. */
public class VillageAdminList {

    public List<Admin> data;

    public static class Admin {
        public String customer_id;
        public String fullname;
    }
}
