package unnamed;

import java.util.List;

/** A good's specs: each attribute with its values, and each combination of value ids (comb) with its price and stock. */
public class SpecSelector {

    /**
     * Static: every picker reads these same lists, so they must hold the good being shown.
     */
    public static List<Attr> attrs;
    public static List<Comb> combs;

    /** The combination whose value ids are those chosen, in the attributes' order; null if the good has none such. */
    public static Comb find(List<String> valueIds) {
        // Values "3" then "7" give "3,7". A comb's string must match exactly, order included.
        String key = String.join(",", valueIds);
        // With null combs nothing matches and the result is null.
        for (int i = 0; combs != null && i < combs.size(); i++) {
            if (key.equals(combs.get(i).comb)) {
                return combs.get(i);
            }
        }
        return null;
    }

    public static class Attr {
        public String name;
        public List<Value> list;

        public static class Value {
            public String id;
            public String name;
        }
    }

    public static class Comb {
        public int id;
        public String spec_name;
        public String comb;
        public double goods_price;
        public int goods_num;
    }
}
