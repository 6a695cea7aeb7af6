/*
 * Declares no fields or methods, so each instance carries no data.
 */
package unnamed;

public class AddGroupMemberResult {
}
