package unnamed;

public class CartCountData {
}
