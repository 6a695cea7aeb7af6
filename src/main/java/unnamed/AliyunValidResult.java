/*
 * An empty data type with no fields or methods; its instances hold nothing.
 */
package unnamed;

public class AliyunValidResult {
}
