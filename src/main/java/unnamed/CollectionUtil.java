package unnamed;

public class CollectionUtil {

    public static boolean isEmpty(Object value) {
        return StringUtils2.isEmpty(value);
    }
}
