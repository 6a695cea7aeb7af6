/*
 * Abstract presenter for the organization-upload view, adding no members to its base.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled.uploadorganization;

import unnamed.BasePresenter;
import unnamed.UploadOrganizationView;

public abstract class UploadOrganizationContract$Presenter extends BasePresenter<UploadOrganizationView> {
}
