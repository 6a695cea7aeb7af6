/*
 * Callbacks for share info, pages of share records with a finished signal, and a share detail
 * keyed by its type.
 */
package unnamed;

public interface MyShareView extends BaseView {

    void onShareInfo(ShareInfoResp shareInfo);

    void onShareInfoFailed(String msg);

    void onShareRecords(PagedResponse records);

    void onShareRecordsFailed(String msg);

    void onShareRecordsFinished();

    void onShareDetail(String type, ShareDetailResp detail);

    void onShareDetailFailed(String type, String msg);
}
