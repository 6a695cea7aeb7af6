package unnamed;

public class RefundDetailData {
}
