package unnamed;

/** A class's name in the class bar, and whether it is the one shown. */
public class CategoryItem {
    public String name;
    /**
     * Nothing here keeps just one item selected.
     */
    public boolean isSelect;

    public CategoryItem(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }
}
