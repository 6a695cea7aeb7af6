package unnamed;

/** A unit of work that a task runner takes. */
public interface Task {
}
