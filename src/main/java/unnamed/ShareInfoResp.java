package unnamed;

/** What one's shares brought in a range (today or this month): shares, visitors and orders. */
public class ShareInfoResp {

    /**
     * Same three counts as ShareDetailResp, summed over a range instead of one goods.
     */
    public int share_num;
    public int visitor_num;
    public int order_num;
}
