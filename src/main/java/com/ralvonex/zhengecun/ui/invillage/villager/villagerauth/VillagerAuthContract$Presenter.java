/*
 * Base presenter for a VillagerAuthView, whose subclasses must supply fetchUserInfo.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.villagerauth;

import unnamed.BasePresenter;
import unnamed.VillagerAuthView;

public abstract class VillagerAuthContract$Presenter extends BasePresenter<VillagerAuthView> {

    public abstract void fetchUserInfo();
}
