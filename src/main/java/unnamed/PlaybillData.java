/*
 * Declares no fields, so a parsed instance carries no data.
 */
package unnamed;

public class PlaybillData {
}
