/*
 * Declares no fields or methods; it holds no data.
 */
package unnamed;

public class MachineCreateResult {
}
