package unnamed;

/** Who holds a mobile number: the village they have joined (0 for none); no answer when nobody has signed up with it. */
public class CheckMobileResult {
    /**
     * 0 until set, which reads the same as joined to no village.
     */
    public int village_id;
}
