package unnamed;

/** How the user and another stand: following, followed by, blacklisting, blacklisted by. */
public class UserRelation {
    public boolean is_fan;
    public boolean is_be_fan;
    public boolean is_black;
    public boolean is_be_black;
}
