package unnamed;

public class UserInfoBean {
}
