package unnamed;

/** Submitting a brand-marketing need: a code to the phone, its check, then the need. */
public interface CommitNeedsView extends BaseView {

    void onSendCodeSuccess(SendCodeBean sendCodeBean);

    void onSendCodeFailure(String msg);

    /**
     * The code check comes before the commit, and each of the three steps has its own failure
     * callback.
     */
    void onVerifySuccess(BindVillageResult bindVillageResult);

    void onVerifyFailure(String msg);

    void onCommitSuccess(BindVillageResult bindVillageResult);

    void onCommitFailure(String message);
}
