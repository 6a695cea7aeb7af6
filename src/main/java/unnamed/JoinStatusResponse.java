package unnamed;

/** Whether the user may bind another village (status 0) or has bound the most there may be. */
public class JoinStatusResponse {
    /**
     * If it is never set, it stays 0, the value that allows binding.
     */
    public int status;
}
