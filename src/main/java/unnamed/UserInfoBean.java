package unnamed;

public class UserInfoBean {
    public String mobile;
    public String fullname;
    public int sex;
    public String avatar;
    public String nickname;
    public String customer_id;
}
