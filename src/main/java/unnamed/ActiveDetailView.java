/*
 * Callbacks for one activity's screen: its detail, a sign-up result, and failure or error
 * messages.
 */
package unnamed;

public interface ActiveDetailView extends BaseView {

    void showActiveDetail(ActiveInfo activeInfo);

    /** type 1: signed up, 2: sign-up cancelled. */
    void onSignUpResult(AutherDetailData autherDetail, int type);

    void onFailed(String msg);

    void onError(String msg);
}
