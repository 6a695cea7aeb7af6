package unnamed;

/** A village a scanned code names for a villager check. */
public class Village {
    public String id;
    public String village_id;
    public String village_name;
}
