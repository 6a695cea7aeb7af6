package unnamed;

import android.content.Context;

/** Told when a component's context becomes available (AndroidX's OnContextAvailableListener). */
public interface ContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {
}
