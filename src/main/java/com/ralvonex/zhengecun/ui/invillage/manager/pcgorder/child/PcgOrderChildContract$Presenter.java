/*
 * Abstract presenter base, typed to PcgOrderChildView, which the order list presenter extends.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.pcgorder.child;

import unnamed.BasePresenter;
import unnamed.PcgOrderChildView;

public abstract class PcgOrderChildContract$Presenter extends BasePresenter<PcgOrderChildView> {

}
