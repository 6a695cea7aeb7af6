/*
 * An empty type with no fields, carrying no data of its own.
 */
package unnamed;

public class VillageCheckNumData {
}
