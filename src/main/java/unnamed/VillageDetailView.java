/*
 * Callbacks a village page's presenter uses to hand over the village, its goods, notice and
 * structure. It also reports request, load, notice and structure errors, and the end of a refresh.
 */
package unnamed;

/** A village's page as its presenter fills it. */
public interface VillageDetailView extends BaseView {

    void onRequestError(String message);

    void onLoadError(String message);

    void bindVillageDetail(VillageInfo villageInfo);

    void bindGoods(StoreGoodsBean goods);

    void bindNotice(NoticeListInfo notice);

    void bindStructure(OrganizationInfo structure);

    void onNoticeError(String message);

    void onStructureError(String message);

    void onRefreshFinished();
}
