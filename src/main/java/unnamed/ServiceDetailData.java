package unnamed;

public class ServiceDetailData {
}
