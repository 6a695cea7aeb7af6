/*
 * Callbacks that a user's page receives for loading that user's profile and for blocking or
 * unblocking that user.
 */
package unnamed;

public interface AutherDetailView extends BaseView {

    void onUserInfoLoaded(AutherDetailResponse info);

    void onRefreshFailed(String msg);

    void onBlackListed(AutherDetailData data);

    void onUnblacklisted(AutherDetailData data);

    void showMessage(String message);
}
