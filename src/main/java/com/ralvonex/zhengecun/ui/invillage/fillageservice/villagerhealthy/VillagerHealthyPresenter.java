/*
 * Sends a filled-in health declaration to the server and reports loading, success and error back
 * to the attached view.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.villagerhealthy;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BindVillageResult;
import unnamed.VillagerHealthyView;

public class VillagerHealthyPresenter extends VillagerHealthyContract$Presenter {

    /**
     * Shows a loading message and enqueues the request with the user id, the seven coded answers
     * and the three texts, in the same order the activity passes them. The callbacks then handle
     * the outcome.
     */
    public void submit(String uid,
                       int symptom, int recentRiskArea, int recentOverseas, int confirmedContact,
                       int riskAreaContact, int healthAbnormal, int colorType,
                       String txtInCountry, String txtOverseas, String txtRiskAreaContact) {
        if (view != null) ((VillagerHealthyView) view).showLoading("提交中");

        ApiClient.getInstance().submitHealthDeclare(uid, symptom, recentRiskArea, recentOverseas, confirmedContact,
                riskAreaContact, healthAbnormal, colorType, txtInCountry, txtOverseas,
                txtRiskAreaContact).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult result) {
                // Each callback returns early when no view is attached, so a result that arrives
                // after the view is gone is dropped.
                if (view == null) return;
                ((VillagerHealthyView) view).showSubmitSuccess(result);
            }

            @Override
            public void onError(String msg) {
                if (view == null) return;
                ((VillagerHealthyView) view).showError(msg);
            }

            @Override
            public void onComplete() {
                // Hides the loading message shown at the start of submit.
                if (view == null) return;
                ((VillagerHealthyView) view).hideLoading();
            }
        });
    }
}
