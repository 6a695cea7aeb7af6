package unnamed;

/** Posted when a search-all section's "more" is tapped: the search screen shows that section's tab. */
public class TabSwitchEvent {
    /**
     * The section's tab index on the search screen.
     */
    public final int tab;

    public TabSwitchEvent(int tab) {
        this.tab = tab;
    }
}
