/*
 * Screen contract that receives the loaded auth info or a failure message.
 */
package unnamed;

public interface OrganizationAuthView extends BaseView {

    void onAuthInfoLoaded(AuthUserInfo authInfo);

    void onAuthInfoFailed(String msg);
}
