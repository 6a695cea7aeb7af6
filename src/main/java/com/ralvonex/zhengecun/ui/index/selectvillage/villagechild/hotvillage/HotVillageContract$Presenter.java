/*
 * Abstract presenter base binding the hot-village screen's presenter to a HotVillageView.
 */
package com.ralvonex.zhengecun.ui.index.selectvillage.villagechild.hotvillage;

import unnamed.BasePresenter;
import unnamed.HotVillageView;

public abstract class HotVillageContract$Presenter extends BasePresenter<HotVillageView> {
}
