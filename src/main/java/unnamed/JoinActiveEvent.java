package unnamed;

/** The points task "join an activity": the in-village tab shows the activities. */
public class JoinActiveEvent {
}
