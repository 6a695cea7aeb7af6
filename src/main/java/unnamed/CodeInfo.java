package unnamed;

/** A gift card's pay code: whose it is and what its QR code holds. */
public class CodeInfo {
    /**
     * fullname is shown beside the code; url is what the QR code encodes.
     */
    public String fullname;
    public String url;
}
