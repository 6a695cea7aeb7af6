package unnamed;

/** A village was picked by its address for a video: the publish screen names it. */
public class SelectVillageEvent {
    /**
     * Public and mutable; the ids run from province down to village, in that order.
     */
    public String province_id, city_id, area_id, town_id, village_id, village_name, address;

    /**
     * Arguments follow the field order; swapping two ids of the same type still compiles.
     */
    public SelectVillageEvent(String province_id, String city_id, String area_id, String town_id, String village_id, String village_name, String address) {
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
        this.town_id = town_id;
        this.village_id = village_id;
        this.village_name = village_name;
        this.address = address;
    }
}
