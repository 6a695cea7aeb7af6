package unnamed;

/** How many of the user's requests are waiting in the chosen village. */
public class WaitDoNum {
    /**
     * Stays 0 if nothing sets it, so a missing count reads as none waiting.
     */
    public int num;
}
