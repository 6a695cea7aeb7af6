package unnamed;

/** Whether a value holds nothing: null, an empty text or an empty list. */
public class EmptyUtils {

    /**
     * All checking is left to StringUtils2.isEmpty, so both always agree.
     */
    public static boolean isEmpty(Object value) {
        return StringUtils2.isEmpty(value);
    }
}
