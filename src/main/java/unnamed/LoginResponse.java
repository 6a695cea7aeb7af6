package unnamed;

/** The signed-in user that sign-in answers with: its token, customer id and whether a password is set. */
public class LoginResponse {

    public String token;
    public String customer_id;
    /**
     * An int flag, not a boolean; LoginSuccessEvent has the same field.
     */
    public int pwd_done;

    public String getToken() {
        return token;
    }

    public String getCustomer_id() {
        return customer_id;
    }
}
