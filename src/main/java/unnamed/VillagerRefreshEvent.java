package unnamed;

/** A villager was audited or removed: lists of villagers load again. */
public class VillagerRefreshEvent {
}
