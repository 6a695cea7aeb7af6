/*
 * Carries four values that are set once in the constructor, held in final fields and only read
 * back through the getters.
 */
package unnamed;

/** A payout account was set: its number, holder, id and (WeChat) name. */
public class PayAccountEvent {

    private final String account;
    private final String fullname;
    private final String account_id;
    private final String accountName;

    /**
     * Values are stored as given and in this order. The holder's name and the account name are
     * both strings, so callers must not swap them.
     */
    public PayAccountEvent(String account, String fullname, String account_id, String accountName) {
        this.account = account;
        this.fullname = fullname;
        this.account_id = account_id;
        this.accountName = accountName;
    }

    public String getAccount() {
        return account;
    }

    public String getFullname() {
        return fullname;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getAccountName() {
        return accountName;
    }
}
