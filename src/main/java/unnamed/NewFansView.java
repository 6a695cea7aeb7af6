/*
 * Callbacks for a fans page, a follow result, and a message.
 */
package unnamed;

public interface NewFansView extends BaseView {
    void showFans(FansListData result);
    void onFollowResult(BindVillageResult result, int pos, int type);
    void showMessage(String msg);
}
