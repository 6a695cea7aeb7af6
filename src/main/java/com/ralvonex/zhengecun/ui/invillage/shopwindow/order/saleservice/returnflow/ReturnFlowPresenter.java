/*
 * Sends the return shipping form for ReturnFlowActivity. submit shows a loading state and enqueues
 * submitReturnFlow with the six fields. It passes success or the error text to the view and hides
 * loading in onFinish.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.returnflow;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BindVillageResult;
import unnamed.ReturnFlowView;

public class ReturnFlowPresenter extends ReturnFlowContract.Presenter {

    public void submit(String refund_id,
                       String express_id,
                       String express_company,
                       String express_no,
                       String return_img,
                       String content) {
        // view is used here with no null check, so submit must be called while a view is attached.
        view.showLoading("提交中..");
        ApiClient.instance().submitReturnFlow(refund_id,
                express_id,
                express_company,
                express_no,
                return_img,
                content)
                .enqueue(new ApiCallback<BindVillageResult>() {
                    @Override
                    public void onSuccess(BindVillageResult bv) {
                        // Each callback skips the view when it is null.
                        if (view != null) {
                            ((ReturnFlowView) view).onSubmitSuccess(bv);
                        }
                    }

                    @Override
                    public void onFailure(String data) {
                        if (view != null) {
                            ((ReturnFlowView) view).onError(data);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (view != null) {
                            ((ReturnFlowView) view).hideLoading();
                        }
                    }
                });
    }

}
