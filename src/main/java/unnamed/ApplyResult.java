/*
 * An empty data type: it declares no fields and no methods.
 */
package unnamed;

public class ApplyResult {
}
