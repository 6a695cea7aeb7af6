package unnamed;

/** A deep link's query parameters, handed on to the start as JSON. */
public class DeepLinkBean {

    /**
     * Unset fields stay 0 or null when a link lacks that parameter.
     */
    public int id;
    public String type;
    public String name;
    public String url;
    public String ssg_id;
    public String ems_id;
}
