package unnamed;

/** An answer whose data the caller does not read. */
public class BaseData {
}
