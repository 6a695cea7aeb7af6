package unnamed;

public class SubscribeListData {
}
