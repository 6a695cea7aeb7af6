package unnamed;

/** The address of the village's points rules page. */
public class PointsRulesData {
    /**
     * An address to open, not the rules' text.
     */
    public String info;
}
