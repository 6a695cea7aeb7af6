/*
 * Abstract presenter type for the organization auth screen, typed to OrganizationAuthView.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled.organizationauth;

import unnamed.BasePresenter;
import unnamed.OrganizationAuthView;

public abstract class OrganizationAuthContract$Presenter extends BasePresenter<OrganizationAuthView> {
}
