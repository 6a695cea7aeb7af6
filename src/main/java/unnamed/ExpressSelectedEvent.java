package unnamed;

/** An express company was chosen for a return parcel. */
public class ExpressSelectedEvent {
    /**
     * Both fields are final, so each choice posts a new event.
     */
    public final String express_id;
    public final String express_name;

    public ExpressSelectedEvent(String expressId, String expressName) {
        express_id = expressId;
        express_name = expressName;
    }
}
