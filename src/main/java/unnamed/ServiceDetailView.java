/*
 * Receives a service's detail data to show, or a message to display.
 */
package unnamed;

public interface ServiceDetailView extends BaseView {

    void bindData(ServiceDetailData data);

    void showMessage(String message);
}
