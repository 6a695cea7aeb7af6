/*
 * Concrete presenter for the upload-organization screen, adding nothing to its base.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled.uploadorganization;

public class UploadOrganizationPresenter extends UploadOrganizationContract$Presenter {
}
