package unnamed;

/** EmptyUtils under another name. */
public class EmptyUtil extends EmptyUtils {
}
