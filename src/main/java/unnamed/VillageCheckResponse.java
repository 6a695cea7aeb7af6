package unnamed;

/** Whether a village can still be claimed (status 0), else the village that holds it. */
public class VillageCheckResponse {

    public int status;
    /**
     * Read only when status is not 0.
     */
    public String village_id;
}
