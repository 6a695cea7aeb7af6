/*
 * View callbacks for showing an ExpressListResponse result or a message.
 */
package unnamed;

public interface CartView extends BaseView{
    void showResult(ExpressListResponse data);
    void showMessage(String message);
}
