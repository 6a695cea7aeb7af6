package unnamed;

import java.util.List;

/** A page of a village's (or a villager's) circle: how many dynamics it holds and this page of them. */
public class BlogIndexData {
    /**
     * The count over all pages, not this page's size.
     */
    public int total;
    public List<DynamicListBean.Dynamic> data;
}
