/*
 * A BaseView that also receives a page of system notices to show.
 */
package unnamed;

public interface SystemNoticeView extends BaseView {
    void showData(SystemNoticeResponse data);
}
