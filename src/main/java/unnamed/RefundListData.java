package unnamed;

public class RefundListData {
}
