package unnamed;

/** BaseFragment2 under the name the MVP screens extend. */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment2<P> {
}
