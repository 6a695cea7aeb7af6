package unnamed;

/** Posted on EventBus once a request to take on a village was sent. */
public class ReceiveVillageEvent {
}
