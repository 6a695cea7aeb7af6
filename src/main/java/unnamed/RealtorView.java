package unnamed;

/** The room-rental screens (search, results, a room, my rooms). */
public interface RealtorView extends BaseView {
}
