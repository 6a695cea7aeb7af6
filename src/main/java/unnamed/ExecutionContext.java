package unnamed;

/** What an ObjectStack belongs to: the context it was made for (it holds nothing more yet). */
public class ExecutionContext {
}
