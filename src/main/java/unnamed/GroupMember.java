package unnamed;

/** A villager to tick for adding to or removing from a chat group; is_check = 1: already in it. */
public class GroupMember {
    public String customer_id;
    public String fullname;
    public String avatar;
    public int is_check;
    /**
     * isCheck is kept apart from the server's is_check; nothing here keeps the two in step.
     */
    public boolean isCheck;
}
