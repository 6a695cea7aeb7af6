/*
 * Runs the screen's three network calls through the ApiClient singleton and reports each outcome
 * to the attached EditFunctionView. Every callback checks view for null first, so a response that
 * arrives with no view attached is dropped. loadAllServices and loadServicesPage each map success,
 * failure and completion to a dedicated view method, and the activity chains them by starting the
 * second from onAllServicesComplete. saveSelected shows its own loading message before enqueuing
 * and hides it on completion.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.editfunction;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AllServicesResult;
import unnamed.BindVillageResult;
import unnamed.SelectedServicesResult;

public class EditFunctionPresenter extends EditFunctionContract$Presenter {

    public void loadAllServices() {
        ApiClient.getInstance()
                .getAllServices()
                .enqueue(new ApiCallback<AllServicesResult>() {
                    @Override
                    public void onSuccess(AllServicesResult data) {
                        if (view != null) {
                            view.onAllServices(data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onAllServicesFailure(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.onAllServicesComplete();
                        }
                    }
                });
    }

    /**
     * villageCode is passed to getServicesPage unchanged; the activity calls this with 1.
     */
    public void loadServicesPage(String userId, int villageCode) {
        ApiClient.getInstance()
                .getServicesPage(userId, villageCode)
                .enqueue(new ApiCallback<SelectedServicesResult>() {
                    @Override
                    public void onSuccess(SelectedServicesResult data) {
                        if (view != null) {
                            view.onSelectedServices(data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onServicesFailure(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.onServicesComplete();
                        }
                    }
                });
    }

    /**
     * ids is the comma-separated id list built by the activity, for example 3,8,12.
     */
    public void saveSelected(String ids) {
        if (view != null) {
            view.showLoading("保存中..");
        }
        ApiClient.getInstance()
                .saveServices(ids)
                .enqueue(new ApiCallback<BindVillageResult>() {
                    @Override
                    public void onSuccess(BindVillageResult data) {
                        if (view != null) {
                            view.onSaveSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onSaveFailure(msg);
                        }
                    }

                    // The loading shown before the request is cleared here, not in onSuccess or
                    // onFailure.
                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }
}
