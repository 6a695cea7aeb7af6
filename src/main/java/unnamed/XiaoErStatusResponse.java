package unnamed;

/** The user's application to be a service-centre helper (村小二): 1 approved, else under review or refused, with its pictures. */
public class XiaoErStatusResponse {
    /**
     * An int that stays 0 when unset, and 0 reads as not approved.
     */
    public int status;
    public String status_1_image;
    public String status_2_image;
}
