/*
 * Presenter base type for the current-village screen, bound to CurruntVillageView.
 */
package com.ralvonex.zhengecun.ui.index.curruntvillage;

import unnamed.BasePresenter;
import unnamed.CurruntVillageView;

public abstract class CurruntVillageContract$Presenter extends BasePresenter<CurruntVillageView> {
}
