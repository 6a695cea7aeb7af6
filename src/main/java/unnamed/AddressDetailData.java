package unnamed;

/** One receipt address, as its edit page fills it in. */
public class AddressDetailData {
    /**
     * An int flag rather than a boolean; compare it by value.
     */
    public int is_default;
    public String province_id;
    public String city_id;
    public String area_id;
    public String town_id;
    public String area_info;
    public String address;
    public String receive_tel;
    public String receive_name;
}
