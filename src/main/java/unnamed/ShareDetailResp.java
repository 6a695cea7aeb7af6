package unnamed;

/** One shared goods' figures: how often it was shared, seen and bought. */
public class ShareDetailResp {

    /**
     * Counts for one goods; ShareInfoResp carries the same three counts over a range.
     */
    public int share_num;
    public int visitor_num;
    public int order_num;
}
