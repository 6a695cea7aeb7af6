/*
 * An empty class: it has no fields or methods.
 */
package unnamed;

public class ManagerListData {
}
