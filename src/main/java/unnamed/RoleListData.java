package unnamed;

import java.util.List;

/** The relations a family member may have (family/relation_list). */
public class RoleListData {
    public List<RoleItem> list;

    public static class RoleItem {
        public String name;
        /**
         * relation_type is a string, kept beside its display name.
         */
        public String relation_type;
    }
}
