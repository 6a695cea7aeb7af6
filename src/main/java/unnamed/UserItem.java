package unnamed;

/** A user in a search's results: followed by the viewer when is_fan. */
public class UserItem {
    public String customer_id;
    public String nickname;
    /**
     * Also picks the follow mark's label in UserAdapter.
     */
    public boolean is_fan;
}
