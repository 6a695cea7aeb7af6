package unnamed;

/** A village as its page and its share card show it. */
public class VillageInfo {
    public String village_id;
    public String village_name;
    public String regions;
    public String image;
    public String bgm_img;
    public String profile;
}
