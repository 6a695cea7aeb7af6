/*
 * Lists villages, then reports a binding along with the id and name of the village chosen.
 */
package unnamed;

public interface XiaoErVillageView extends BaseView {

    void showVillages(VillageListResponse response);

    void onVillageListError(String msg);

    void onBindVillageSuccess(BindVillageResult response, String villageId, String villageName);

    void onShowError(String msg);
}
