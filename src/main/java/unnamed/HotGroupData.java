package unnamed;

import java.util.List;

/** One page of the groups being formed at a station. */
public class HotGroupData {
    /**
     * The items take GroupBuyData's shape, one per group.
     */
    public List<GroupBuyData.GroupBuyItem> data;
}
