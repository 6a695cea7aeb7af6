/*
 * Ties the shop window presenter base to ShopWindowView as its view type.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow;

import unnamed.BasePresenter;
import unnamed.ShopWindowView;

public abstract class ShopWindowContract$Presenter extends BasePresenter<ShopWindowView> {
}
