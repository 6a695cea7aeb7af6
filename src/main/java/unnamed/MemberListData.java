package unnamed;

import java.util.List;

/** The user's family in a village: its motto, its points and its members. */
public class MemberListData {
    public String family_instruction;
    /**
     * Points come as text, not numbers: parse them before any sum or comparison.
     */
    public String family_total_points;
    public int verify_count;
    public List<MemberItem> family_list;

    public static class MemberItem {
        public String relation_id;
        public String customer_id;
        public String relation_type;
        public String relation_name;
        public String fullname;
        public String avatar;
        public String mobile;
        public String villager_points;
        public int link_man;
        public boolean isShowSelect;
        public boolean selectMember;
    }
}
