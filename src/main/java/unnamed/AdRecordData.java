package unnamed;

/** The backend's record of a reward ad being watched. */
public class AdRecordData {
    /**
     * Null until assigned; the class holds no other state.
     */
    public String id;
}
