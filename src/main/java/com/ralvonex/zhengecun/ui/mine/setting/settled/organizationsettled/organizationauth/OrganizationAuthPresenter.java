/*
 * Fetches the user's existing auth data and passes either the result or the failure message to the
 * attached OrganizationAuthView.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled.organizationauth;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AuthUserInfo;
import unnamed.OrganizationAuthView;

public class OrganizationAuthPresenter extends OrganizationAuthContract$Presenter {

  public void loadAuthInfo(){
    ApiClient.getService().getAuthInfo()
        .enqueue(new ApiCallback<AuthUserInfo>() {
            @Override
            public void onSuccess(AuthUserInfo authInfo) {
                // The callback is dropped when view is null, so a response that arrives after the
                // view is gone calls nothing.
                if (view != null)
                    ((OrganizationAuthView) view).onAuthInfoLoaded(authInfo);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(String msg) {
                if (view != null)
                    ((OrganizationAuthView) view).onAuthInfoFailed(msg);
            }
        });

  }

}
