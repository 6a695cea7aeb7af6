package unnamed;

/** The user's total points. */
public class PointsResponse {
    /**
     * Whole points, as an int.
     */
    public int total_points;
}
