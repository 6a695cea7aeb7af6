/*
 * Contract for a screen that receives a village's message list to show.
 */
package unnamed;

public interface VillageDetailMsgView extends BaseView {
    void showData(DetailMsgResponse data);
}
