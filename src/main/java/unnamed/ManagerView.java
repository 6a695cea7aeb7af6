package unnamed;

/** The manager's page: the village, the villages to switch to, and what waits for the manager. */
public interface ManagerView extends BaseView {

    void showHint(String msg);

    void showVillageInfo(VillageInfo info);

    /**
     * The villages the manager may switch to.
     */
    void showVillagers(VillageBeanData villagers);

    void showMessageCounts(MessageCountResponse response);
}
