package unnamed;

/** A village's invitation code (sr?v=village&vn=name&i=inviter): the village to join and who invited. */
public class VillageBindParam {
    public final String village_id;
    public final String village_name;
    public final String invite_customer_id;

    /**
     * The fields are final and take the camel-case arguments under the server's names.
     */
    public VillageBindParam(String villageId, String villageName, String inviteCustomerId) {
        this.village_id = villageId;
        this.village_name = villageName;
        this.invite_customer_id = inviteCustomerId;
    }
}
