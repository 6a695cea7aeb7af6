package unnamed;

/** What RelayDetailPresenter answers its screen. */
public interface RelayDetailView extends BaseView {
}
