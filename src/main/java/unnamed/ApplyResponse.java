package unnamed;

/** What the backend answers to a form it took (an address, a refund): the record's id. */
public class ApplyResponse {
    public String id;
}
