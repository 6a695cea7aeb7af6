/*
 * An empty class: with no fields or methods, it carries nothing but its type.
 */
package unnamed;

public class FanMessageList {
}
