/*
 * Presenter for ListContract views that adds nothing to BasePresenter.
 */
package unnamed;

public class ListPresenter extends BasePresenter<ListContract>{
}
