package unnamed;

/** What waits for the village manager: villagers asking to join, letters to the village office. */
public class MessageCountResponse {
    /**
     * Plain counts: 0 means nothing of that kind is waiting.
     */
    public int customer_apply_num;
    public int mail_num;
}
