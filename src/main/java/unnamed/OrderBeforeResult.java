package unnamed;

public class OrderBeforeResult {
}
