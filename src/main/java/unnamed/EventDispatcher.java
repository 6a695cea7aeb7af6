package unnamed;

import org.greenrobot.eventbus.EventBus;

/** greenrobot's EventBus under the name its callers use. */
public class EventDispatcher {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    /**
     * Both names give the one default bus, so posts and subscribers meet.
     */
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
