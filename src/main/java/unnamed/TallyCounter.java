/*
 * Keeps four public direction counters that start at zero and are all cleared together by reset.
 */
package unnamed;

public class TallyCounter {

    public int leftCount = 0;
    public int rightCount = 0;
    public int topCount = 0;
    public int bottomCount = 0;

    public void reset() {
        rightCount = 0;
        leftCount = 0;
        topCount = 0;
        bottomCount = 0;
    }

    /**
     * Each increment adds one with no upper bound, so a counter wraps to a negative value after
     * Integer.MAX_VALUE.
     */
    public void incrementRight() {
        rightCount = rightCount + 1;
    }

    public void incrementLeft() {
        leftCount = leftCount + 1;
    }

    public void incrementBottom() {
        bottomCount = bottomCount + 1;
    }
}
