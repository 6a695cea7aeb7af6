/*
 * Sends four separate village requests through the ApiClient singleton and hands each result to
 * the attached VillageDetailView, so the page's sections fill in one by one as their replies
 * arrive. Each callback first checks that a view is still attached, because a reply can arrive
 * after the screen has detached. Only the village-info request overrides onFinish, where it tells
 * the view its refresh is over. The four calls share no state and need no set order.
 */
package com.ralvonex.zhengecun.ui.index.villagedetail;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BasePresenter;
import unnamed.NoticeListInfo;
import unnamed.OrganizationInfo;
import unnamed.StoreGoodsBean;
import unnamed.VillageDetailView;
import unnamed.VillageInfo;

/** A village's page: its info, structure, first notices and shop window goods. */
public class VillageDetailPresenter extends BasePresenter<VillageDetailView> {

    /** The village's info (with whether the visitor follows it). */
    public void followVillage(String villageId, String cardId) {
        // Requests the info by village id alone; a success binds the whole VillageInfo, and a
        // failure passes the server's message to onLoadError.
        ApiClient.getInstance().getVillageInfo(villageId).enqueue(new ApiCallback<VillageInfo>() {
            @Override
            public void onSuccess(VillageInfo data) {
                if (view != null) view.bindVillageDetail(data);
            }

            @Override
            public void onError(String message) {
                if (view != null) view.onLoadError(message);
            }

            @Override
            public void onFinish() {
                // This is the only request in the presenter that overrides onFinish, so it alone
                // ends the view's refresh state.
                if (view != null) view.onRefreshFinished();
            }
        });
    }

    /** The village's structure: its groups and members. */
    public void loadVillageGoods(String villageId, int page, int perPage) {
        // Asks for the structure (groups and their members) by village id. Errors go to their own
        // view method, so a failure here leaves the other sections alone.
        ApiClient.getInstance().getVillageStructure(villageId).enqueue(new ApiCallback<OrganizationInfo>() {
            @Override
            public void onSuccess(OrganizationInfo data) {
                if (view != null) view.bindStructure(data);
            }

            @Override
            public void onError(String message) {
                if (view != null) view.onStructureError(message);
            }
        });
    }

    /** The village's first three notices. */
    public void loadVillageNotice(String villageId) {
        // Asking for page 1 with 3 per page is what limits the section to three notices; changing
        // either number changes how many the page shows.
        ApiClient.getInstance().getVillageNotices(villageId, 1, 3).enqueue(new ApiCallback<NoticeListInfo>() {
            @Override
            public void onSuccess(NoticeListInfo data) {
                if (view != null) view.bindNotice(data);
            }

            @Override
            public void onError(String message) {
                if (view != null) view.onNoticeError(message);
            }
        });
    }

    /** A page of the village's shop window goods (class -1: all classes). */
    public void loadVillageDetail(String villageId, int classId, int page, int perPage) {
        // Passes all four arguments straight to getStoreGoods and binds whatever page comes back;
        // the paging state lives with the caller, not here.
        ApiClient.getInstance().getStoreGoods(villageId, classId, page, perPage).enqueue(new ApiCallback<StoreGoodsBean>() {
            @Override
            public void onSuccess(StoreGoodsBean data) {
                if (view != null) view.bindGoods(data);
            }

            @Override
            public void onError(String message) {
                if (view != null) view.onRequestError(message);
            }
        });
    }
}
