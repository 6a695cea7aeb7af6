package unnamed;

/** A store's group in the cart, chosen as a whole or not. */
public class StoreGroupBean {
    public String storeId;
    public String storeName;
    public String villageId;
    /**
     * isChoosed starts false; the constructor never sets it.
     */
    public boolean isChoosed;

    public StoreGroupBean(String storeId, String storeName, String villageId) {
        this.storeId = storeId;
        this.storeName = storeName;
        this.villageId = villageId;
    }
}
