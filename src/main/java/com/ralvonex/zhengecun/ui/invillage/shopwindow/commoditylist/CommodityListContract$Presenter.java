/*
 * Empty presenter base that ties the commodity list presenter to CommodityListView.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditylist;

import unnamed.BasePresenter;
import unnamed.CommodityListView;

public abstract class CommodityListContract$Presenter extends BasePresenter<CommodityListView> {

}
