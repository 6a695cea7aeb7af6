package unnamed;

public class GroupMemberData {
}
