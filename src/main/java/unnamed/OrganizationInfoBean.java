package unnamed;

/** An organisation's first step, handed to its real-name step: where it is, its name, address, introduction and licence picture. */
public class OrganizationInfoBean {

    public String province_id;
    public String city_id;
    public String area_id;
    public String town_id;
    public String organization_name;
    public String apply_regions;
    public String introduction;
    public String image;
    public int type;

    /**
     * Arguments go in field order. Most of them are strings, so the compiler cannot catch two of
     * them swapped.
     */
    public OrganizationInfoBean(String province_id, String city_id, String area_id, String town_id, String organization_name,
                                String apply_regions, String introduction, String image, int type) {
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
        this.town_id = town_id;
        this.organization_name = organization_name;
        this.apply_regions = apply_regions;
        this.introduction = introduction;
        this.image = image;
        this.type = type;
    }
}
