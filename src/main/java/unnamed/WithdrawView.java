/*
 * Gets the payout account list and the outcome of a withdrawal, each with a failure message.
 */
package unnamed;

public interface WithdrawView extends BaseView {

    void onAccountList(WalletAccountListResp accounts);

    void onAccountListFailed(String msg);

    void onWithdrawSuccess(WithdrawResp withdrawResp);

    void onWithdrawFailed(String msg);
}
