package unnamed;

import androidx.databinding.ObservableField;

/** A value a layout observes. */
public class ObservableValue<T> extends ObservableField<T> {
}
