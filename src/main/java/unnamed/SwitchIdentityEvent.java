package unnamed;

/** Switch the in-village tab to the villager's page (0) or the manager's (1). */
public class SwitchIdentityEvent {
    /**
     * Only 0 and 1 have a meaning; nothing checks the value.
     */
    public int identity;

    public SwitchIdentityEvent(int identity) {
        this.identity = identity;
    }
}
