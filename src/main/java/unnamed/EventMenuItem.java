package unnamed;

/** An entry of the village events page: its name, icon and which list it opens (1 notices, 2 news, 3 activities). */
public class EventMenuItem {
    public String name;
    /**
     * An int, so a resource id rather than an image address.
     */
    public int icon;
    public int type;

    public EventMenuItem(String name, int icon, int type) {
        this.name = name;
        this.icon = icon;
        this.type = type;
    }
}
