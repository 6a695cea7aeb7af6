package unnamed;

/** The user has left a village: the village lists load again. */
public class QuitVillageEvent {
    public String village_id;

    /**
     * village_id is stored exactly as given, so it may be null.
     */
    public QuitVillageEvent(String village_id) {
        this.village_id = village_id;
    }
}
