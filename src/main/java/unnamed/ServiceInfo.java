package unnamed;

public class ServiceInfo {
}
