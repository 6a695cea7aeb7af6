/*
 * Abstract presenter base for the withdrawal screen, bound to WithdrawView.
 */
package com.ralvonex.zhengecun.ui.mine.nav.withdraw;

import unnamed.BasePresenter;
import unnamed.WithdrawView;

public abstract class WithdrawContract$Presenter extends BasePresenter<WithdrawView> {

}
