/*
 * Contract for a screen that shows a message or a user's authentication details.
 */
package unnamed;

public interface VillagerAuthView extends BaseView {

    void showMessage(String message);

    void showUserInfo(AuthUserInfo userInfo);
}
