/*
 * Has no fields; a parsed instance holds nothing.
 */
package unnamed;

public class PointPiData {
}
