/*
 * A callback contract through which the notices list receives a loaded page.
 */
package unnamed;

public interface AnnouncementChildView extends BaseView {

    void onNoticesLoaded(PageResult data);
}
