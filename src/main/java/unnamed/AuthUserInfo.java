package unnamed;

/** The real-name details a villager has given before. */
public class AuthUserInfo {

    public String fullname;
    public String idcard;
    public int sex;
}
