package unnamed;

import java.util.List;

/** The classes of group goods. */
public class CategoryResponse {
    public List<Item> data;

    public static class Item {
        /**
         * A numeric id, while CategoryItem keeps only the name.
         */
        public int id;
        public String name;
    }
}
