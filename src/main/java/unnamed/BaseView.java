package unnamed;

/** What a presenter answers: each screen's view interface extends it; the base screens implement it. */
public interface BaseView {

    /**
     * Presenters call these through their view field, which is null once detached.
     */
    void showLoading(String message);

    void hideLoading();

    void showToast(String message);

    void showError(String message);
}
