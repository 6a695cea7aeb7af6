package unnamed;

/** A village was no longer followed. */
public class VillageUnsubscribeEvent {
    public final String villageId;

    public VillageUnsubscribeEvent(String villageId) {
        this.villageId = villageId;
    }

    /**
     * Returns the same villageId under the snake-case getter name.
     */
    public String getVillage_id() {
        return villageId;
    }
}
