/*
 * Declares no fields or methods, so it holds no search data.
 */
package unnamed;

public class SearchVillageData {
}
