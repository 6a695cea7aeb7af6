/*
 * Declares no fields or methods and carries no data of its own.
 */
package unnamed;

public class LiveOutIndexData {
}
