/*
 * Loads the stored identity data and hands it to the attached view: data goes to `showUserInfo`
 * and errors to `showMessage`.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.villagerauth;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AuthUserInfo;

public class VillagerAuthPresenter extends VillagerAuthContract$Presenter {
     @Override
     public void fetchUserInfo() {
         ApiClient.get().getAuthInfo().enqueue(new ApiCallback<AuthUserInfo>() {
             @Override
             public void onSuccess(AuthUserInfo bean) {
                 // The view can be detached before the response arrives. The null check then drops
                 // the result.
                 if (VillagerAuthPresenter.this.view != null) {
                     VillagerAuthPresenter.this.view.showUserInfo(bean);
                 }
             }

             @Override
             public void onError(String msg) {
                 if (VillagerAuthPresenter.this.view != null) {
                     VillagerAuthPresenter.this.view.showMessage(msg);
                 }
             }

             @Override
             public void onComplete() {
             }
         });
     }
}
