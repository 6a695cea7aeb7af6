package unnamed;

/** One village service (or, with isTitle, the name of a group of them). */
public class ServiceItem {
    public String id;
    public String service_name;
    public String icon;
    public String url;
    public String description;
    public int is_native;
    /**
     * transient, so JSON and serialization skip these screen-only flags.
     */
    public transient boolean isTitle;
    public transient boolean isSelect;
    public transient boolean isEditStatus;

    /**
     * Builds a row from a name alone, as group titles need.
     */
    public ServiceItem(String service_name, boolean isTitle) {
        this.service_name = service_name;
        this.isTitle = isTitle;
    }
}
