package unnamed;

/** What MobileCodeLoginPresenter answers: the code sent, the sign-in and the village bound. */
public interface MobileCodeLoginView extends BaseView {

    /**
     * Each step (sending the code, signing in, binding a village) answers with success or with a
     * message.
     */
    void onSendCodeSuccess(SendCodeBean sendCodeBean);

    void onSendCodeFailed(String message);

    void onLoginSuccess(LoginResponse loginResponse);

    void onLoginFailed(String message);

    void onBindVillageSuccess(BindVillageResult bindVillageResult);

    void onBindVillageFailed(String message);
}
