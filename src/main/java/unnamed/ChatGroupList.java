package unnamed;

public class ChatGroupList {
}
