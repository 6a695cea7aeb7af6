/*
 * Declares no members, so instances hold no result data.
 */
package unnamed;

public class GoodsInfoResult {
}
