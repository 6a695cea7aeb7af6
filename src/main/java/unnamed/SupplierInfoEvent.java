package unnamed;

/** A supplier's first step, handed to its real-name step: where it is, its name, address, introduction and main goods. */
public class SupplierInfoEvent {

    /**
     * Region ids run from province down to town.
     */
    public String province_id;
    public String city_id;
    public String area_id;
    public String town_id;
    public String supplier_name;
    public String apply_regions;
    public String introduction;
    /**
     * image is not set by the constructor; it stays null until assigned.
     */
    public String image;
    public String main_categories;

    public SupplierInfoEvent(String province_id, String city_id, String area_id, String town_id, String supplier_name,
                             String apply_regions, String introduction, String main_categories) {
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
        this.town_id = town_id;
        this.supplier_name = supplier_name;
        this.apply_regions = apply_regions;
        this.introduction = introduction;
        this.main_categories = main_categories;
    }
}
