/*
 * Sends the add, load and update address requests through the shared ApiService and relays each
 * result to the attached view. Every call is enqueued with an ApiCallback. Its success, failure
 * and completion handlers call matching view methods, each guarded by a null check on the
 * inherited view field, so a response that arrives after the view is gone is dropped.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.receiptadress.addadress;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AddressDetailData;
import unnamed.ApplyResponse;

public class AddReceiptAdressPresenter extends AddReceiptAdressContract$Presenter {
    /**
     * Arguments are passed to ApiService.addAddress by position; swapping two String parameters
     * would still compile but send values in the wrong slots.
     */
    public void addAddress(String provinceId, String cityId, String areaId, String townId, String village, String group, String address, String receiveTel, String receiveName, int isDefault) {
        ApiService.getInstance().addAddress(provinceId, cityId,areaId ,townId ,village ,group ,address ,receiveTel ,receiveName ,isDefault ).enqueue(new ApiCallback<ApplyResponse>() {
            @Override
            public void onSuccess(ApplyResponse result) {
                if (view != null) view.onAddAddressSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.onAddAddressFailed(msg);
            }

            @Override
            public void onComplete() {
                if (view != null) view.onAddAddressFinished();
            }
        });
    }

    public void loadAddress(int addressId) {
        ApiService.getInstance().getAddressDetail(addressId).enqueue(new ApiCallback<AddressDetailData>() {
            @Override
            public void onSuccess(AddressDetailData result) {
                if (view != null) view.onAddressLoaded(result);
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.onLoadAddressFailed(msg);
            }

            // Empty because the fragment shows no loader while an address loads, so there is
            // nothing for the view to finish.
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Same flow as addAddress with addressId first; completion calls onUpdateAddressFinished,
     * which hides the fragment's loader.
     */
    public void updateAddress(int addressId, String provinceId, String cityId, String areaId, String townId, String village, String group,String address, String receiveTel, String receiveName ,int isDefault) {
        ApiService.getInstance().updateAddress(addressId, provinceId, cityId,areaId ,townId ,village,group ,address ,receiveTel ,receiveName ,isDefault ).enqueue(new ApiCallback<ApplyResponse>() {
            @Override
            public void onSuccess(ApplyResponse result) {
                if (view != null) view.onUpdateAddressSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.onUpdateAddressFailed(msg);
            }

            @Override
            public void onComplete() {
                if (view != null) view.onUpdateAddressFinished();
            }
        });
    }
}
