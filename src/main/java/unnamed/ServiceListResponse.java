package unnamed;

public class ServiceListResponse {
}
