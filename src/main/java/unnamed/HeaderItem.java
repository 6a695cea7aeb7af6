package unnamed;

/** An entry of the in-village tab's grid: its name, icon, what it opens (type) and whether it shows a mark. */
public class HeaderItem {
    public String name;
    public int id;
    public int type;
    public boolean isShowRight;

    /**
     * Fields are public and set once here; isShowRight alone decides the mark.
     */
    public HeaderItem(String name, int id, int type, boolean isShowRight) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.isShowRight = isShowRight;
    }
}
