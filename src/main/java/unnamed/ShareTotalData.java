package unnamed;

public class ShareTotalData {
}
