/*
 * Abstract presenter base typed to VillageInfoView, with no members of its own.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.cockpit.villageinfo;

import unnamed.BasePresenter;
import unnamed.VillageInfoView;

public abstract class VillageInfoContract$Presenter extends BasePresenter<VillageInfoView> {
}
