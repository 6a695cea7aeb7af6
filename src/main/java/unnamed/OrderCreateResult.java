package unnamed;

public class OrderCreateResult {
}
