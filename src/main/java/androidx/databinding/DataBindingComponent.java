package androidx.databinding;

/**
 * The app's binding component, which the data binding compiler generates for each app (so no artifact holds it).
 * The app's layouts name no binding adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
