package unnamed;

public class ExpressListResponse {
}
