package unnamed;

/** A village was chosen for a video: the publish screen names it. */
public class VideoVillageEvent {
    public String code_id;
    public String village_id;
    public String village_name;

    /**
     * The arguments come in field order: code, village id, then name.
     */
    public VideoVillageEvent(String code_id, String village_id, String village_name) {
        this.code_id = code_id;
        this.village_id = village_id;
        this.village_name = village_name;
    }
}
