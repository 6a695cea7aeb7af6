package unnamed;

public class MemberListData {
}
