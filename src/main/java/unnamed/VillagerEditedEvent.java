package unnamed;

/** A villager's details were edited: their page loads them again. */
public class VillagerEditedEvent {
}
