/*
 * Declares the abstract presenter type, bound to VillageView through BasePresenter.
 */
package com.ralvonex.zhengecun.ui.invillage;

import unnamed.BasePresenter;
import unnamed.VillageView;

public abstract class InVillageContract$Presenter extends BasePresenter<VillageView> {
}
