/*
 * Abstract presenter base bound to ServiceDetailView, which ServiceDetailPresenter extends.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail;

import unnamed.BasePresenter;
import unnamed.ServiceDetailView;

public abstract class ServiceDetailContract$Presenter extends BasePresenter<ServiceDetailView> {
}
