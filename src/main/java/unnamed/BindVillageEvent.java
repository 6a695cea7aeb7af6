/*
 * Carries a village's id and name, both set by the constructor.
 */
package unnamed;

/** The current village changed. */
public class BindVillageEvent {

    public String villageId;
    public String villageName;

    public BindVillageEvent(String villageId, String villageName) {
        this.villageId = villageId;
        this.villageName = villageName;
    }
}
