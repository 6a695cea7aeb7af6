package unnamed;

/** The share record (ssg_id) of a sower's good. */
public class SsgIdResponse extends ShareResult {
}
