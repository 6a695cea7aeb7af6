package unnamed;

/** The group goods a keyword finds. */
public interface GroupBuySearchView extends BaseView {

    /**
     * Gets the whole reply; the goods are in its goods_list page.
     */
    void showSearchResult(GoodsListResponse response);
}
