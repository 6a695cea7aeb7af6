package unnamed;

/** What a family's invitation code carries: who invites, to which family. */
public class FamilyInviteInfo {
    public String name;
    public String family_id;
    public String customer_id;

    /**
     * Parameters come in field order: name, then family_id, then customer_id.
     */
    public FamilyInviteInfo(String name, String familyId, String customerId) {
        this.name = name;
        this.family_id = familyId;
        this.customer_id = customerId;
    }
}
