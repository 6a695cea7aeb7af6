package unnamed;

/** The search-all page: its four lists, its videos, and a failed search. */
public interface SearchView extends BaseView {
    /**
     * Carries the four lists at once; videos arrive apart through onVideoResult.
     */
    void onSearchResult(SearchResult result);

    void onSearchFailed(String msg);

    void onVideoResult(VideoListResponse response);

    void onRequestFailed(String msg);
}
