/*
 * Lets listeners register and unregister for notice that a context is available.
 */
package unnamed;

public interface ContextAvailableProvider {
    void addOnContextAvailableListener(ContextAvailableListener onContextAvailableListener);

    void removeOnContextAvailableListener(ContextAvailableListener listener);
}
