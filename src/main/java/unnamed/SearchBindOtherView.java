/*
 * Receives the villages a name search found, for the screen to list.
 */
package unnamed;

public interface SearchBindOtherView extends BaseView {

    void showSearchResult(VillageListResponse2 villageListResponse);
}
