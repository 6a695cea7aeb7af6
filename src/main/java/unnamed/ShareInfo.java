package unnamed;

/** The good being shared (its id, share record, station and who shares), as its share link and poster read it. */
public class ShareInfo {
    /**
     * Static, so one shared good per process; each new share overwrites the last.
     */
    public static String GOODS_ID;
    public static String SSG_ID;
    public static String EMS_ID;
    public static String SHARE_CID;
}
