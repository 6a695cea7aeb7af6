package unnamed;

/** A villager's details as the manager sees them. */
public interface VillagerDetailView extends BaseView {
}
