/*
 * Fixes BasePresenter's view type to VillagerDetailView and declares no members of its own.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.villagerdetail;

import unnamed.BasePresenter;
import unnamed.VillagerDetailView;

public abstract class VillagerDetailContract$Presenter extends BasePresenter<VillagerDetailView> {

}
