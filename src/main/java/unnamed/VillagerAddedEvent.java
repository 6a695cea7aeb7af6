package unnamed;

/** Posted once a villager has been added to the village. */
public class VillagerAddedEvent {
}
