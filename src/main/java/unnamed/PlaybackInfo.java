package unnamed;

import java.io.Serializable;

/** A live room or its replay as the share card shows it. */
public class PlaybackInfo implements Serializable {
    /**
     * Putting this in a Bundle serializes every field, so VillageInfo must be Serializable too.
     */
    public String live_id;
    public String village_id;
    public int type;
    public int status;
    public String image;
    public String title;
    public String description;
    public VillageInfo village_info;
    /** The room to watch: its stream, the live room and chat group, whether it shows goods, whether it is recorded. */
    public String play_url;
    public String room_id;
    public int is_show_window;
    public int record;
    public LiveBase live_base;

    /**
     * Serializable because PlaybackInfo holds it.
     */
    public static class LiveBase implements Serializable {
        public String group_id;
        public String im_group_id;
        public String name;
    }
}
