/*
 * Receives the outcome of one ID-card photo upload. On success it stores a public URL built from
 * the storage key in the fragment field chosen by the callback's request code: 100 fills the front
 * field, 102 the back, and any other code changes nothing. On failure it shows a retry toast.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.suppliersettled.organizationauth;

import org.json.JSONObject;

import unnamed.UploadCompleteListener;
import unnamed.UploadResult;

public class UploadResultListener implements UploadCompleteListener {
    public final UploadTokenCallback tokenCallback;

    public UploadResultListener(UploadTokenCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }

    @Override
    public void onComplete(String key, UploadResult result, JSONObject response) {

        if (result.isOk()) {
            if (tokenCallback.requestCode == 100) {
                tokenCallback.fragment.idCardFrontUrl = "https://img.uploads.example/" + key;

            } else if (tokenCallback.requestCode == 102) {
                tokenCallback.fragment.idCardBackUrl = "https://img.uploads.example/" + key;
            }
        } else {
            tokenCallback.fragment.showToast("图片上传失败!请重试哦~");
        }
    }
}
