package unnamed;

/** Another village was chosen. */
public class VillageChangedEvent {
    public String village_id;
    public String village_name;

    public String getVillage_name() {
        return village_name;
    }
}
