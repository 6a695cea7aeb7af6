/*
 * Contract for a screen that shows a user's authentication details.
 */
package unnamed;

public interface VillageInfoAuthView extends BaseView {

    void showAuthInfo(AuthUserInfo info);
}
