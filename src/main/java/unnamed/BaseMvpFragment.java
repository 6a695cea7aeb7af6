package unnamed;

/** BaseFragment under the name the MVP screens extend. */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment<P> {
}
