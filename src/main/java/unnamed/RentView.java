package unnamed;

/** The form that posts a room for rent. */
public interface RentView extends BaseView {
}
