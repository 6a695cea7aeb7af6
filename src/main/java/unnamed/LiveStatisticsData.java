/*
 * Declares no fields or methods and holds no data itself.
 */
package unnamed;

public class LiveStatisticsData {
}
