package unnamed;

/** What a RefreshLayout asks of its screen: the first page again, or the next one. */
public interface OnRefreshLoadMoreListener {

    void onRefresh();

    /** Lists without a next page leave this out. */
    default void onLoadMore() {
        loadNextPage();
    }

    /**
     * Each default hands on to the next, so overriding any one of them answers onLoadMore.
     */
    default void loadNextPage() {
        loadMore();
    }

    default void loadMore() {
        loadData();
    }

    default void loadData() {
    }
}
