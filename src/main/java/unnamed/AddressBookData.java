package unnamed;

import java.util.List;

/** A village's address book: its chat groups and its organisations. */
public class AddressBookData {
    /**
     * Both lists use the group item type; either can be null.
     */
    public List<GroupListData.GroupItem> general;
    public List<GroupListData.GroupItem> organize;
}
