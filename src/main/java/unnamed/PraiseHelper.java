package unnamed;

/** Keeps a live's likes within a rate: at most max likes each period of seconds. */
public class PraiseHelper {

    /**
     * One like per second until setup is called. With windowStart at 0, the first call always
     * opens a fresh window.
     */
    private int max = 1;
    private long periodMillis = 1000;
    private long windowStart;
    private int count;

    public void setup(int max, int seconds) {
        this.max = max;
        // Multiplied as a long, so a large number of seconds cannot overflow int.
        this.periodMillis = seconds * 1000L;
    }

    /** Whether this like goes out (it counts), or is one too many for the period. */
    public boolean tryPraise() {
        // Wall clock. If it is set backwards, now - windowStart goes negative and the current
        // window holds until the clock catches up.
        long now = System.currentTimeMillis();
        if (now - windowStart >= periodMillis) {
            windowStart = now;
            count = 0;
        }
        // A max of 0 or less refuses every like.
        if (count >= max) {
            return false;
        }
        count++;
        return true;
    }
}
