package unnamed;

/** Posted on EventBus once a new mobile number is bound: the number. */
public class MobileBindEvent {

    /**
     * Set once at construction; receivers can only read it.
     */
    private final String mobile;

    public MobileBindEvent(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
