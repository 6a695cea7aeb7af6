package unnamed;

import java.util.List;

/** A parcel's way, newest step first. */
public class FreightInfo {
    /**
     * In the order the class comment gives: index 0 is the latest step.
     */
    public List<Trace> list;

    public static class Trace {
        public String time;
        public String context;
    }
}
