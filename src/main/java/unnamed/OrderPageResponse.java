package unnamed;

public class OrderPageResponse {
}
