package unnamed;

/** EventBusHelper under another name. */
public class EventHub extends EventBusHelper {
}
