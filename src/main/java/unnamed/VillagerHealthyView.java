package unnamed;

/** The health declaration form. */
public interface VillagerHealthyView extends BaseView {

    /**
     * Called after a successful submit, with the server's result.
     */
    void showSubmitSuccess(BindVillageResult result);
}
