package unnamed;

public class OrderPayInfo {
}
