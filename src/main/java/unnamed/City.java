package unnamed;

/** A region the region picker chose. */
public class City {
    /**
     * Both fields are final, so a changed pick needs a new City.
     */
    public final String id;
    public final String name;

    public City(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
