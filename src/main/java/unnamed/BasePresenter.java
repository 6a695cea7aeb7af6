package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** A screen's presenter: it answers the view it is attached to, while it is attached. */
public class BasePresenter<V extends BaseView> {

    public V view;
    public V mView;

    public void attachView(V view) {
        this.view = mView = view;
    }

    public void detachView() {
        view = mView = null;
    }

    /** The presenter named by the screen's type argument (XActivity extends BaseMvpActivity<XPresenter>), attached to it. */
    @SuppressWarnings("unchecked")
    public static <P extends BasePresenter> P createFor(BaseView screen) {
        // Walks up from the screen's own class, so a subclass of XActivity still finds XPresenter.
        for (Class<?> c = screen.getClass(); c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A type variable, such as the P in BaseFragment2<P>, is skipped and the walk goes
                // on upward.
                if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // Needs a no-argument constructor. A missing or throwing one becomes an
                        // IllegalStateException.
                        P presenter = (P) ((Class<?>) arg).getDeclaredConstructor().newInstance();
                        presenter.attachView(screen);
                        return presenter;
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // No presenter was named, so the caller must handle null.
        return null;
    }
}
