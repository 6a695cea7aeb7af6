/*
 * Issues two asynchronous service calls and reports their results to the attached view.
 * checkChangeVillage sends the outcome to showApplyResult or showApplyError, and loadIndex sends
 * it to showSowerIndex or showLoadError, then calls finishRefresh from onComplete.
 */
package com.ralvonex.zhengecun.ui.mine.nav.xiaoercenter;

import com.ralvonex.zhengecun.bean.SowerIndexBean;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;

public class XiaoErServiceCenterPresenter extends XiaoErServiceCenterContract$Presenter {

    public void checkChangeVillage() {
        ApiClient.getService().checkVillageChange().enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData result) {
                // The view is checked on every callback, so a reply arriving after detachment is
                // dropped.
                if (view != null) view.showApplyResult(result);
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.showApplyError(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void loadIndex() {
        ApiClient.getService().getSowerIndex().enqueue(new ApiCallback<SowerIndexBean>() {
            @Override
            public void onSuccess(SowerIndexBean result) {
                if (view != null) view.showSowerIndex(result);
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.showLoadError(msg);
            }

            @Override
            public void onComplete() {
                if (view != null) view.finishRefresh();
            }
        });
    }
}
