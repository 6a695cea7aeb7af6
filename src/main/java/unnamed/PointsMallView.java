/*
 * Screen callbacks for total points and the goods list, each with an error, and request end.
 */
package unnamed;

public interface PointsMallView extends BaseView {

    void showTotalPoints(PointsResponse data);

    void onTotalPointsError(String msg);

    void showGoodsList(GoodsListResponse data);

    void onGoodsListError(String msg);

    void onRequestFinished();
}
