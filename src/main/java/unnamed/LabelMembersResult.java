package unnamed;

import java.util.List;

/** A village label with its members (village/group/show). */
public class LabelMembersResult {
    /**
     * One Customer per member of the label; the ids and phone numbers are strings.
     */
    public List<Customer> customers;

    public static class Customer {
        public String customer_id;
        public String fullname;
        public String mobile;
        public String avatar;
    }
}
