/*
 * Callbacks by which the points centre's presenter reports results and failures to its screen:
 * points, sign-in, tasks, a page of water drops, and a collected drop.
 */
package unnamed;

public interface IntegralCenterView extends BaseView {

    void onUserPointsLoaded(UserPointsInfo info);

    void onUserPointsFailed(String msg);

    void onSignInSuccess(AutherDetailData data);

    void onSignInFailed(String msg);

    void onTaskListLoaded(IntegralTaskListData data);

    void onTaskListFailed(String msg);

    void onWaterDropsLoaded(WaterDropListData data, int page);

    void onWaterDropsFailed(String msg);

    /**
     * logId names the drop that was collected.
     */
    void onWaterDropCollected(AutherDetailData data, String logId);

    void onCollectFailed(String msg);
}
