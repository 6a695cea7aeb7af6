/*
 * Abstract presenter base that binds commodity search to a CommodityView.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchcommodity;

import unnamed.BasePresenter;
import unnamed.CommodityView;

public abstract class SearcCommodityContract$Presenter extends BasePresenter<CommodityView> {
}
