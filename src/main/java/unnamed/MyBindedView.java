package unnamed;

/** The villages the user is bound to. */
public interface MyBindedView extends BaseView {
    /**
     * Gets the whole response; an empty list is the view's to handle.
     */
    void showVillages(MyBindedResponse response);
}
