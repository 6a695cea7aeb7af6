package unnamed;

import java.util.List;

/** A page of the village circle's dynamics. */
public class DynamicListData {
    /**
     * Each Dynamic picks its own row layout through getItemType.
     */
    public List<DynamicListBean.Dynamic> data;
}
