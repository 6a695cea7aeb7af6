package unnamed;

/** A live room or its replay as the share card shows it. */
public class PlaybackInfo {
    public String live_id;
    public String village_id;
    public int type;
    public int status;
    public String image;
    public String title;
    public String description;
    public VillageInfo village_info;
}
