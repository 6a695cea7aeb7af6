package unnamed;

/** Whether the user may send to someone who does not follow them back (one message until they do). */
public class SendCheckResult {
    /**
     * false: the single message allowed before a follow-back is already spent.
     */
    public boolean can_send;
}
