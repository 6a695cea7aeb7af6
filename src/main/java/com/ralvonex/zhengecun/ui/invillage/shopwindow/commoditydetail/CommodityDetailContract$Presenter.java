/*
 * Abstract presenter base for the commodity detail screen, typed to CommodityDetailView.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail;

import unnamed.BasePresenter;
import unnamed.CommodityDetailView;

abstract public class CommodityDetailContract$Presenter extends BasePresenter<CommodityDetailView> {
}
