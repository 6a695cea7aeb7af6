package unnamed;

public class UserInfoBean {
    public String mobile;
    public String fullname;
    public int sex;
}
