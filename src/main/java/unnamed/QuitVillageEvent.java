package unnamed;

/** The user has left a village: the village lists load again. */
public class QuitVillageEvent {
}
