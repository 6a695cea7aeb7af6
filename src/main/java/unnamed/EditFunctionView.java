package unnamed;

/** The services page: all services, the user's chosen ones, and saving a new choice. */
public interface EditFunctionView extends BaseView {

    /**
     * Each of the two loads has its own success, failure and complete callbacks.
     */
    void onAllServices(AllServicesResult result);

    void onAllServicesFailure(String msg);

    void onAllServicesComplete();

    void onSelectedServices(SelectedServicesResult result);

    void onServicesFailure(String msg);

    void onServicesComplete();

    void onSaveSuccess(BindVillageResult message);

    void onSaveFailure(String msg);
}
