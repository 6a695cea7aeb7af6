package unnamed;

/** A villager asked to join a village that must approve it first. */
public class ApplyVillageEvent {
}
