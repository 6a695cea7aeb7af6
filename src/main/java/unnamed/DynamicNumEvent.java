package unnamed;

/** How many dynamics a village's circle holds, for its page's tab. */
public class DynamicNumEvent {
    /**
     * Fixed when posted, so every subscriber reads the same count.
     */
    private final int numDynamic;

    public DynamicNumEvent(int numDynamic) {
        this.numDynamic = numDynamic;
    }

    public int getNumDynamic() {
        return numDynamic;
    }
}
