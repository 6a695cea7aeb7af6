/*
 * Receives the regions a name search found, for the screen to list.
 */
package unnamed;

public interface SearchBindView extends BaseView {

    void showSearchResult(RegionListResponse regionListResponse);
}
