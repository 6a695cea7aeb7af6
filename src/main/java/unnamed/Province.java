package unnamed;

/** A region the region picker chose. */
public class Province {
    /**
     * The id stays a string, as the picker gives it.
     */
    public final String id;
    public final String name;

    public Province(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
