/*
 * Calls ApiService for the needs form: sendCode requests an SMS code, checkCode verifies it, and
 * submitNeeds posts the name, phone and content, each reporting back through the attached
 * CommitNeedsView. The fragment chains them and calls submitNeeds only from onVerifySuccess. Each
 * callback that touches the view checks it first and drops the result when none is attached.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.brandmarketing;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.BindVillageResult;
import unnamed.SendCodeBean;

/**
 * <pre>
 *     desc   : 提交需求表单 Presenter
 * </pre>
 */
public class CommitNeedsPresenter extends CommitNeedsContract$Presenter {
    public void sendCode(String mobile) {
        ApiService.getInstance().sendCode(mobile).enqueue(new ApiCallback<SendCodeBean>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(SendCodeBean bean) {
                if (view != null) {
                    view.onSendCodeSuccess(bean);
                }
            }

            // The failure message is passed on unchanged for the view to show as a toast.
            @Override
            public void onFailure(String str) {
                if (view != null) {
                    view.onSendCodeFailure(str);
                }
            }
        });
    }

    /**
     * 验证码校验
     */
    public void checkCode(String mobile, String msgCode) {
        ApiService.getInstance().checkCode(mobile, msgCode).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BindVillageResult bindVillageResult) {
                if (view != null) {
                    view.onVerifySuccess(bindVillageResult);
                }
            }

            @Override
            public void onFailure(String str) {
                if (view == null) {
                    return;
                }
                view.onVerifyFailure(str);
            }
        });

    }

    public void submitNeeds(String searchholdername, String phone, String searchholdercontent) {
        // With no view there is nothing to show loading on, so the request is not sent at all.
        if (view == null) {
            return;
        }


        // The loading shown here is hidden in onFinish, separately from the success and failure
        // handlers.
        view.showLoading("提交中..");
        ApiService.getInstance().submitBrandFollow(searchholdername, phone, searchholdercontent).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onFinish() {
                if (view == null) {
                    return;
                }
                view.hideLoading();
            }

            @Override
            public void onSuccess(BindVillageResult mallorderid) {
                if (view == null) {
                    return;
                }
                // CommitNeedsFragment shows a toast and pops the form from this callback.
                view.onCommitSuccess(mallorderid);

            }

            @Override
            public void onFailure(String str) {
                if (view == null) {
                    return;
                }
                view.onCommitFailure(str);


            }
        });
    }
}
