/*
 * No fields or methods are declared; instances carry nothing.
 */
package unnamed;

public class CardShopData {
}
