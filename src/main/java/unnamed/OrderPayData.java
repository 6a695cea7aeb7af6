package unnamed;

public class OrderPayData {
}
