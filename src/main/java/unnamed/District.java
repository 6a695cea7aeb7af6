package unnamed;

/** A region the region picker chose. */
public class District {
    /**
     * Both are final, so the picker's choice cannot change afterwards.
     */
    public final String id;
    public final String name;

    public District(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
