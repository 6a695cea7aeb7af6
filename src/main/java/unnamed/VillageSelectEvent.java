package unnamed;

/** The village one settles in as, chosen in its first step and handed to its real-name step, with its picture. */
public class VillageSelectEvent {

    public String province_id;
    public String city_id;
    public String area_id;
    public String town_id;
    public String village_id;
    public String village_name;
    public String image;

    /**
     * All seven arguments are strings. Keep the order: province down to town, then village id,
     * name and picture.
     */
    public VillageSelectEvent(String province_id, String city_id, String area_id, String town_id, String village_id,
                              String village_name, String image) {
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
        this.town_id = town_id;
        this.village_id = village_id;
        this.village_name = village_name;
        this.image = image;
    }
}
