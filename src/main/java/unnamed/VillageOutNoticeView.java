/*
 * Contract for a screen that receives a loaded page of notices.
 */
package unnamed;

public interface VillageOutNoticeView extends BaseView {

    void onNoticesLoaded(VillageOutNoticeResult data);
}
