/*
 * Abstract presenter typed to SupplierAuthView, adding no members to BasePresenter.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.suppliersettled.organizationauth;

import unnamed.BasePresenter;
import unnamed.SupplierAuthView;

public abstract class SupplierAuthContract$Presenter extends BasePresenter<SupplierAuthView> {
}
