/*
 * An empty class: no fields, methods or data of its own.
 */
package unnamed;

public class LiveShowData {
}
