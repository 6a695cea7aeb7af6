package unnamed;

import org.greenrobot.eventbus.EventBus;

/** greenrobot's EventBus under the names the screens call it by (also EventHub, AppEventBus). */
public class EventBusHelper {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    /**
     * The same instance as getDefault: both names give EventBus's one default bus.
     */
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
