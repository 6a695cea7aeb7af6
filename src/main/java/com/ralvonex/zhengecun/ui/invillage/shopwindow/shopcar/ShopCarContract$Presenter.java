/*
 * Abstract presenter type for the shop cart, typed to ShopCarView; adds nothing.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.shopcar;

import unnamed.BasePresenter;
import unnamed.ShopCarView;

public abstract class ShopCarContract$Presenter extends BasePresenter<ShopCarView> {
}
