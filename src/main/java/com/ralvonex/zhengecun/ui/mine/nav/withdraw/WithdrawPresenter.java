/*
 * Fetches the payout accounts and submits a withdrawal. Each result goes to the attached view
 * through its success or failure callback. Every callback checks view for null first, so a reply
 * arriving after the view has detached is dropped.
 */
package com.ralvonex.zhengecun.ui.mine.nav.withdraw;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.WalletAccountListResp;
import unnamed.WithdrawResp;

/** The payout accounts (sower/account_list) and a withdrawal to one of them (sower/sower_withdraw). */
public class WithdrawPresenter extends WithdrawContract$Presenter {

    public void loadAccountList() {
        ApiClient.getApi().getSowerAccountList().enqueue(new ApiCallback<WalletAccountListResp>() {
            @Override
            public void onSuccess(WalletAccountListResp data) {
                if (view != null) view.onAccountList(data);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.onAccountListFailed(msg);
            }
        });
    }

    public void withdraw(String accountId, String money) {
        // The account id and the amount go out as strings unchanged, so any checks on them have to
        // happen before this call.
        ApiClient.getApi().submitWithdraw(accountId, money).enqueue(new ApiCallback<WithdrawResp>() {
            @Override
            public void onSuccess(WithdrawResp data) {
                if (view != null) view.onWithdrawSuccess(data);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.onWithdrawFailed(msg);
            }
        });
    }
}
