/*
 * A screen contract that adds nothing beyond the methods of BaseView.
 */
package unnamed;

public interface AnnouncementView extends BaseView {
}
