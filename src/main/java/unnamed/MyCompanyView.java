package unnamed;

/** The user's companies: answered as the user's villages are. */
public interface MyCompanyView extends MyVillageView {
}
