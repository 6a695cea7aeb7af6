package unnamed;

/** What ActiveChildPresenter answers: a page of activities. */
public interface ActiveChildView extends BaseView {

    void showActivities(PageResult result);
}
