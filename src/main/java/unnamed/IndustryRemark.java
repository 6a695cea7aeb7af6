package unnamed;

/** A village's industries when its remark is JSON: pictures (comma separated) and text. */
public class IndustryRemark {
    /**
     * One string; callers split it at commas.
     */
    public String imgs;
    public String txt;
}
