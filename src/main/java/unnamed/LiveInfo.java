package unnamed;

/** A live room's figures: viewers and popularity. */
public class LiveInfo {
    /**
     * Both counts are longs, taken as the server sends them.
     */
    public long live_customer_num;
    public long live_popularity;
}
