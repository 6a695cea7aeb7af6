/*
 * Lists the callbacks through which the mine tab is told of user info, the live state, sign-in, a
 * status check, opening the camera and a refused permission.
 */
package unnamed;

/** The mine tab, as MinePresenter answers it. */
public interface MineView extends BaseView {

    void applyUserInfo(UserInfoBean userInfo, boolean isforced);

    void showFailure(String message);

    void showNetworkError(String message);

    void showLiveState(LiveStateResponse response);

    void onLiveLoadFailed(String error);

    void onSignInSuccess(AutherDetailData autherDetailData);

    void onXiaoerStatus(XiaoErStatusResponse status);

    void openCamera();

    void onPermissionDenied(boolean forcePermission);
}
