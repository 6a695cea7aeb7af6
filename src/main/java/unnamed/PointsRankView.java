/*
 * Screen callbacks: the chart data to show and refresh end.
 */
package unnamed;

public interface PointsRankView extends BaseView {

    void showPointsRank(PointsRankData data);

    void finishRefresh();
}
