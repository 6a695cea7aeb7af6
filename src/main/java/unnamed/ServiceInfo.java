package unnamed;

/** The service desk's phone, working hours and WeChat code picture. */
public class ServiceInfo {
    public String mobile;
    public String date;
    public String code_image;
}
