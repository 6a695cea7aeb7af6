/*
 * Abstract presenter base for the village picker, typed to XiaoErVillageView.
 */
package com.ralvonex.zhengecun.ui.mine.nav.xiaoervillage;

import unnamed.BasePresenter;
import unnamed.XiaoErVillageView;

public abstract class XiaoErVillageContract$Presenter extends BasePresenter<XiaoErVillageView> {

}
