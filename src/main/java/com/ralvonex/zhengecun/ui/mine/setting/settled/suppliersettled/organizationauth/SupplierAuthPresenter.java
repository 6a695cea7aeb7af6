/*
 * Adds nothing to SupplierAuthContract$Presenter and only gives the fragment a concrete presenter
 * type.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.suppliersettled.organizationauth;

public class SupplierAuthPresenter extends SupplierAuthContract$Presenter {
}
