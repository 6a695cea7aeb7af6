/*
 * Event carrying the id of a followed village; getVillage_id returns that same id.
 */
package unnamed;

/** A village was followed. */
public class VillageSubscribeEvent {
    public final String villageId;

    public VillageSubscribeEvent(String villageId) {
        this.villageId = villageId;
    }

    public String getVillage_id() {
        return villageId;
    }
}
