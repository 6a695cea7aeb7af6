/*
 * An empty type: no fields or methods, so instances carry nothing.
 */
package unnamed;

public class BigHotFirstData {
}
