package unnamed;

public class RefundReasons {
}
