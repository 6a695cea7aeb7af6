/*
 * How the points-history presenter hands its screen the records or an error message.
 */
package unnamed;

public interface IntegralLogsView extends BaseView {

    void showRecords(PointsRecordResponse records);

    void showLoadError(String msg);
}
