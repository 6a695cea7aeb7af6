package unnamed;

/** What BindOrtherPresenter answers: the code sent and the mobile number bound to a third-party sign-in. */
public interface BindOrtherView extends BaseView {

    /**
     * Failures arrive as text only, while successes get the parsed reply.
     */
    void onSendCodeSuccess(SendCodeBean sendCodeBean);

    void onSendCodeFailure(String errorMessage);

    void onBindSuccess(LoginResponse loginResponse);

    void onBindFailure(String errorMessage);
}
