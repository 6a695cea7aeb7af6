package unnamed;

/** The in-village page should load again (its services changed). */
public class RefreshVillageEvent {
}
