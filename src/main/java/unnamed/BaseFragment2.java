package unnamed;

/** BaseFragment under the name most screens extend. */
public abstract class BaseFragment2<P extends BasePresenter> extends BaseFragment<P> {
}
