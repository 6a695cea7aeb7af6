package unnamed;

/** What the spec picker hands back: the value chosen in each attribute. */
public class SpecPick {

    /**
     * Group holds no fields of its own; it only holds Option.
     */
    public static class Group {

        /**
         * An option keeps the chosen value's id and name, listed in attribute order.
         */
        public static class Option {
            public final String id;
            public final String name;

            public Option(String id, String name) {
                this.id = id;
                this.name = name;
            }
        }
    }
}
