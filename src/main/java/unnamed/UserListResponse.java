package unnamed;

import java.util.List;

/** A page of users found by a search. */
public class UserListResponse {
    /**
     * Null unless filled, so check it before handing it to an adapter.
     */
    public List<UserItem> data;
}
