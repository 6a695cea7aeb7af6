/*
 * Holds the category list; each item has an integer id and a name.
 */
package unnamed;

import java.util.List;

/** The mall's goods classes. */
public class MallCategoryResult {
    public List<Item> list;

    public static class Item {
        public int id;
        public String name;
    }
}
