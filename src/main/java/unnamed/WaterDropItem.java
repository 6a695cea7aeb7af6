package unnamed;

/** One drop of waiting points: tapping it collects them (point/draw). */
public class WaterDropItem {
    /**
     * Kept as text, so the id is passed on exactly as received.
     */
    public String log_id;
    public int point;
    public String title;
}
