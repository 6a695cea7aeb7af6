package unnamed;

/** EventBusHelper under another name. */
public class AppEventBus extends EventBusHelper {
}
