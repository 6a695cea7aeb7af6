package unnamed;

/** A village in a search's results: followed by the viewer when is_fan; one not yet on the app has only its region's name and address. */
public class VillageItem {
    public String village_id;
    public String village_name;
    public String region_name;
    public String address;
    public boolean is_fan;
}
