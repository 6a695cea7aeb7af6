/*
 * Two null-or-empty checks that both pass straight to StringUtils2.isEmpty.
 */
package unnamed;

public class CollectionUtil {

    public static boolean isEmpty(Object value) {
        return StringUtils2.isEmpty(value);
    }

    public static boolean isEmptyList(java.util.Collection<?> list) {
        return StringUtils2.isEmpty(list);
    }
}
