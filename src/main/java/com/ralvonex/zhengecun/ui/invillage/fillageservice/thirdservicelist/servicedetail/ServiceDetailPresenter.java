/*
 * Requests a service's detail by id and category and hands the result to the view: a successful
 * response goes to bindData and an error message goes to showMessage.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ServiceDetailData;

/**
 * 三级服务 详情
 */
public class ServiceDetailPresenter extends ServiceDetailContract$Presenter {


    public void loadDetail(String id, String category) {
        ApiClient.getApi().getServiceDetail(id, category)
                .enqueue(new ApiCallback<ServiceDetailData>() {
                    @Override
                    public void onSuccess(ServiceDetailData serviceDetailData) {
                        // view is inherited from BasePresenter and is typed ServiceDetailView.
                        ServiceDetailPresenter.this.view.bindData(serviceDetailData);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(String errorMsg) {
                        ServiceDetailPresenter.this.view.showMessage(errorMsg);
                    }


                });
    }
}
