package unnamed;

public class GoodsListResponse {
}
