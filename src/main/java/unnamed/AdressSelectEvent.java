/*
 * An immutable value carrying the chosen address's id, receiver name, phone and address text; all
 * four are set once by the constructor and only read through getters.
 */
package unnamed;

/** A receipt address was chosen for the order being placed. */
public class AdressSelectEvent {
    private final int id;
    private final String name;
    private final String mobile;
    private final String adress;

    public AdressSelectEvent(int id, String name, String mobile, String adress) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.adress = adress;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAdress() {
        return adress;
    }
}
