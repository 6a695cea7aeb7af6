package unnamed;

/** The villager joined a village. */
public class BindVillageSuccessEvent {
}
