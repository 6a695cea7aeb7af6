package unnamed;

/** Posted when the home tab's page changes: which of its tabs is shown. */
public class IndexTabEvent {
    private final int curruntIndexTab;

    /**
     * The index is fixed when the event is made.
     */
    public IndexTabEvent(int curruntIndexTab) {
        this.curruntIndexTab = curruntIndexTab;
    }

    public int getCurruntIndexTab() {
        return curruntIndexTab;
    }
}
