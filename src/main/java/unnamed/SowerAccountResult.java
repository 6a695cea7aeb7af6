package unnamed;

/** The payout account as the backend stored it. */
public class SowerAccountResult {

    /**
     * Only the account id is kept from the stored account.
     */
    public String account_id;
}
