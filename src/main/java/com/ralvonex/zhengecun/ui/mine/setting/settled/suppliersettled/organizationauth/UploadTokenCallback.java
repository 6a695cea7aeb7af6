/*
 * Handles the upload-token reply for one picked photo. On success it passes the local file,
 * storage key and token to the fragment's uploadManager, with an UploadResultListener that later
 * reads this object's requestCode and fragment. On failure it toasts the server error, and no URL
 * is stored.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.suppliersettled.organizationauth;

import unnamed.ApiCallback;
import unnamed.UploadOptions;
import unnamed.UploadProgressListener;
import unnamed.UploadTokenResponse;

public class UploadTokenCallback extends ApiCallback<UploadTokenResponse> {
    public final String filePath;
    public final String key;
    public final int requestCode;
    public final SupplierAuthFragment fragment;

    public UploadTokenCallback(SupplierAuthFragment supplierAuthFragment, String filePath, String key, int requestCode) {
        super();
        fragment =supplierAuthFragment;
        this.filePath = filePath;
        this.key = key;
        this.requestCode = requestCode;

    }

    @Override
    public void onSuccess(UploadTokenResponse uploadTokenResponse) {
        // Progress updates are ignored, and the result listener holds this object so that it can
        // reach requestCode and fragment when the upload completes.
        fragment.uploadManager.upload(filePath, key, uploadTokenResponse.upload_token, new UploadResultListener(this), new UploadOptions(null, null, false, new UploadProgressListener() {
            @Override
            public void onProgress(String key, double percent) {
            }
        }, null));
    }

    @Override
    public void onFailure(String error) {
        fragment.showToast(error);

    }

    @Override
    public void onFinish() {

    }
}
