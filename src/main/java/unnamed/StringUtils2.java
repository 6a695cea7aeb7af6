/*
 * Tells whether a value of any type counts as empty, with shorthands for lists, text and reply
 * checks.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public class StringUtils2 {

    /** Null, an empty text, an empty collection or an empty map. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        // Any other type, such as a number, is never empty: isEmpty(0) is false.
        return value instanceof Map && ((Map<?, ?>) value).isEmpty();
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static boolean isEmptyList(Collection<?> list) { return isEmpty(list); }

    public static boolean isNotEmptyList(Collection<?> list) { return !isEmpty(list); }

    public static boolean isEmptyText(String text) { return isEmpty(text); }

    /** A reply whose author is known can be opened. */
    public static boolean canReply(SecondLevelComment comment) {
        // A null comment, or one whose author id is null or empty, can't be replied to.
        return comment != null && !isEmpty(comment.getIsuse_customer_id());
    }

    public static boolean isNotNull(Object value) { return value != null; }

    /**
     * The comparison is exact: both 0.0 and -0.0 count as zero, while 0.0001 doesn't.
     */
    public static boolean isZero(double value) { return value == 0; }
}
