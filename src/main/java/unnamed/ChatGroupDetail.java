package unnamed;

public class ChatGroupDetail {
}
