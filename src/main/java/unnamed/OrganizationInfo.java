package unnamed;

import java.io.Serializable;
import java.util.List;

/** A village's structure: its groups (committee, party branch...) and their members. */
public class OrganizationInfo implements Serializable {
    /**
     * Serializable down to the members, so the whole tree can travel in an Intent or a Bundle.
     */
    public List<Group> list;

    public static class Group implements Serializable {
        public String name;
        public List<Member> members;

        public static class Member implements Serializable {
            public String name;
            public String avatar;
            public String position;
        }
    }
}
