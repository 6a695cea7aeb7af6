/*
 * Declares the abstract presenter type for the village info authorization screen, typed to its
 * view interface.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.receivevillage.villageinfoauth;

import unnamed.BasePresenter;
import unnamed.VillageInfoAuthView;

public abstract class VillageInfoAuthContract$Presenter extends BasePresenter<VillageInfoAuthView>{
}
