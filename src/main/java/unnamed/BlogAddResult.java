/*
 * An empty type with no fields or methods to carry.
 */
package unnamed;

public class BlogAddResult {
}
