package unnamed;

/** A screen's presenter: it answers the view it is attached to, while it is attached. */
public class BasePresenter<V extends BaseView> {

    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
