/*
 * An empty class without fields or methods of its own.
 */
package unnamed;

public class MachineOrdersData {
}
