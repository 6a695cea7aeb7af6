package unnamed;

import androidx.lifecycle.Observer;

/** An Observer whose answer the screens take in onChanged or in onResult (an interface: Kotlin screens implement it too). */
public interface LiveDataObserver<T> extends Observer<T> {

    @Override
    default void onChanged(T t) {
        // Overriding onChanged bypasses onResult, so implement one of them, not both.
        onResult(t);
    }

    default void onResult(T t) {
    }
}
