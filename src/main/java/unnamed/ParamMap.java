package unnamed;

import java.util.HashMap;

/** A request's parameters by name. */
public class ParamMap<K, V> extends HashMap<K, V> {
}
