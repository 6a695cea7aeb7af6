package unnamed;

/** One group of a village's address book. */
public class GroupListData {

    /**
     * Only the nested item carries data; the outer class has no fields.
     */
    public static class GroupItem {
        public String group_id;
        public String group_name;
    }
}
