/*
 * Presenter base type for the village child list, tied to VillageChildView.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchvillage.villagechild;

import unnamed.BasePresenter;
import unnamed.VillageChildView;

public abstract class VillageChildContract$Presenter extends BasePresenter<VillageChildView> {
}
