package unnamed;

import java.util.List;

/** The outside accounts (WeChat) bound to the user; empty when none is. */
public class BindCheckResult {
    /**
     * The items are untyped. Null until filled, which is not the same as empty.
     */
    public List<Object> list;
}
