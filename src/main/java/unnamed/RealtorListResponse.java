package unnamed;

public class RealtorListResponse {
}
