package unnamed;

/**
 * Declares no fields, so an instance holds no data.
 */
public class ShareTimesResult {
}
