/*
 * An empty data class: it declares no fields to carry.
 */
package unnamed;

public class MyExpandData {
}
