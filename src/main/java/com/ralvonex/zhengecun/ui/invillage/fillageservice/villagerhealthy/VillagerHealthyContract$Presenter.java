/*
 * Declares the presenter base type bound to VillagerHealthyView.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.villagerhealthy;

import unnamed.BasePresenter;
import unnamed.VillagerHealthyView;

public abstract class VillagerHealthyContract$Presenter extends BasePresenter<VillagerHealthyView> {
}
