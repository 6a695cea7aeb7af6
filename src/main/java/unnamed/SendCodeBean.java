/*
 * Declares no fields or methods, so it carries no data.
 */
package unnamed;

public class SendCodeBean {
}
