package unnamed;

import java.util.List;

/** The user's own rooms: those on offer and those taken off. */
public class RealtorListBean {
    /**
     * Both lists hold the same RealtorRoom type as a search page.
     */
    public List<RealtorListResponse.RealtorRoom> up_list;
    public List<RealtorListResponse.RealtorRoom> down_list;
}
