/*
 * Declares an empty class: no fields, so it carries no data.
 */
package unnamed;

public class MessageIndexData {
}
