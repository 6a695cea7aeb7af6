/*
 * Binds BasePresenter to VillageDetailMsgView so VillageDetailMsgPresenter can work against that
 * view type.
 */
package com.ralvonex.zhengecun.ui.message.villagemessage.villagedetailmsg;

import unnamed.BasePresenter;
import unnamed.VillageDetailMsgView;

public abstract class VillageDetailMsgContract$Presenter extends BasePresenter<VillageDetailMsgView> {
    public VillageDetailMsgContract$Presenter() {
    }
}
