/*
 * Contract for a screen that receives the villages that have sent messages.
 */
package unnamed;

public interface VillageMessageView extends BaseView {
    void showData(VillageMessageResponse data);
}
