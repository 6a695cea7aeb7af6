package unnamed;

/** Paying succeeded: nothing is asked of the backend. */
public interface PaySuccessView extends BaseView {
}
