package unnamed;

/** A viewer left a village's own live (type 1). */
public class LiveStopEvent {
}
