package unnamed;

/** The screen a ListPresenter drives. */
public interface ListContract extends BaseView {
}
