package unnamed;

/**
 * What a scanned code names (its JSON): type 0 a video, 1 a user, 2 a village, 3 a good, 4 a live,
 * 7 a group-buy good, 8 a village's villager check; id is that thing's id.
 */
public class ScanResult {
    public int type;
    public String id;
    /**
     * Each field keeps Java's default, 0 or null, unless it is filled in.
     */
    public String customer_id;
    public String village_id;
    public String ssg_id;
    public String ems_id;
}
