/*
 * An empty data type: it declares no fields and no methods, so instances carry nothing.
 */
package unnamed;

public class AdvertSortData {
}
