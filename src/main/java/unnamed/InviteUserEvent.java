package unnamed;

/** Posted on EventBus once the user named who invited them: the inviter's code. */
public class InviteUserEvent {

    /**
     * The code as entered by the user; it is not checked here.
     */
    private final String invite_code;

    public InviteUserEvent(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getInvite_code() {
        return invite_code;
    }
}
