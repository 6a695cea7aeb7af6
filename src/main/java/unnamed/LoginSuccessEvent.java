package unnamed;

/** Posted on EventBus once a user has signed in; pwd_done says whether a password is set. */
public class LoginSuccessEvent {

    /**
     * The int flag as the server sent it, fixed once posted.
     */
    public final int pwd_done;

    public LoginSuccessEvent(int pwd_done) {
        this.pwd_done = pwd_done;
    }
}
