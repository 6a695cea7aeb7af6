package unnamed;

/** Posted by the search screen: the lists under it search for this keyword. */
public class SearchKeywordEvent {
    /**
     * Final and public: set once when posted, and getKeyword returns this same value.
     */
    public final String keyword;

    public SearchKeywordEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
