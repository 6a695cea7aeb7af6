/*
 * Abstract base for tasks that adds no members to the Task interface.
 */
package unnamed;

public abstract class AbstractTask implements Task {
}
