package unnamed;

/** A village was chosen to join: the in-village tab offers to bind it. */
public class InVillageEvent {

    public String code;
    public String village_id;
    public String village_name;

    /**
     * All three are carried as given, none checked for null.
     */
    public InVillageEvent(String code, String village_id, String village_name) {
        this.code = code;
        this.village_id = village_id;
        this.village_name = village_name;
    }
}
