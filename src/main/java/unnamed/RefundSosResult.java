/*
 * Empty result type that declares no fields, so it carries no data.
 */
package unnamed;

public class RefundSosResult {
}
