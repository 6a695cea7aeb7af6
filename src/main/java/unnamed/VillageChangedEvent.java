/*
 * Carries the newly chosen village's id and name to subscribers. The constructor takes the name
 * first, then the id.
 */
package unnamed;

/** Another village was chosen. */
public class VillageChangedEvent {
    public String village_id;
    public String village_name;

    public VillageChangedEvent(String village_name, String village_id) {
        this.village_name = village_name;
        this.village_id = village_id;
    }

    public String getVillage_name() {
        return village_name;
    }

    public String getVillage_id() {
        return village_id;
    }
}
