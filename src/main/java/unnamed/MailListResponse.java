/*
 * Declares no fields or methods and carries no data.
 */
package unnamed;

public class MailListResponse {
}
