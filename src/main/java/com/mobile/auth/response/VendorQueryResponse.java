/*
 * Parses a vendor-query JSON reply into per-vendor configs as soon as it is constructed.
 * parseResponse walks the reply down to its module list and sets the token from the request id. It
 * sets enabled only when the first module is present, and only then does parseConfigs decrypt each
 * module's access id, secret and vendor key with the stored AES key and file the result under its
 * vendor type. getVendorConfigs and parseConfigs are synchronized on the instance. isResultTimeout
 * parses the JSON again on every call and checks the result code.
 */
package com.mobile.auth.response;

import android.util.SparseArray;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.model.VendorConfig;
import com.mobile.auth.gatewayauth.model.psc_info_upload.AllRBInfo;
import com.mobile.auth.gatewayauth.model.psc_info_upload.Module;
import com.mobile.auth.gatewayauth.model.psc_info_upload.ModuleList;
import com.mobile.auth.gatewayauth.model.psc_info_upload.PnsVendorQueryResponse;
import com.mobile.auth.gatewayauth.model.psc_info_upload.Result;
import com.mobile.auth.gatewayauth.utils.AESUtils;
import com.mobile.auth.gatewayauth.utils.VendorKeyUtils;

import java.util.List;

/**
 * Vendor 查询结果
 */
public class VendorQueryResponse extends BaseResponse {
    /**
     * Starts with capacity 3 and stays empty whenever parseResponse disables the response.
     */
    public SparseArray<VendorConfig> vendorConfigs = new SparseArray<>(3);

    public VendorQueryResponse(boolean timedOut, String json, String aesKey) {
        super(timedOut, json, aesKey);
        // Runs inside the constructor after super has stored json and aesKey; parse failures are
        // caught inside, so construction does not throw from parsing.
        parseResponse();
    }

    private synchronized void parseConfigs(AllRBInfo allRBInfo, String aesKey) {
        try {
            PnsVendorQueryResponse vendorQueryResponse = allRBInfo.getResponse();
            Result result = vendorQueryResponse == null ? null : vendorQueryResponse.getResult();
            ModuleList moduleList = result == null ? null : result.getModule_list();
            // These null checks only guard the extraction; the loop below relies on parseResponse
            // having confirmed a non-null module list before calling.
            List<Module> modules = moduleList == null ? null : moduleList.getModule();

            // A null module or a failing decrypt throws inside the loop; the catch below handles
            // it, and configs already put for earlier modules stay in place.
            for (Module module : modules) {
                VendorConfig vendorConfig = new VendorConfig();
                vendorConfig.setRequestId(vendorQueryResponse.getRequest_id());
                vendorConfig.setVendorAccessId(AESUtils.decrypt(
                        module.getVendor_access_id(), aesKey));
                vendorConfig.setVendorAccessSecret(AESUtils.decrypt(
                        module.getVendor_access_secret(), aesKey
                ));
                vendorConfig.setVendorKey(AESUtils.decrypt(
                        module.getVendor_key(), aesKey));
                int vendorKey = VendorKeyUtils.getVendorType(vendorConfig.getVendorKey());
                // Type 4 is not stored; every other type is put by its int, so two modules with
                // the same type leave only the later one.
                if (vendorKey != 4) {
                    vendorConfigs.put(vendorKey, vendorConfig);
                }
            }
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
    }

    private void parseResponse() {
        try {
            AllRBInfo allRbInfo = AllRBInfo.fromJson(getJson());
            if (allRbInfo == null
                    || allRbInfo.getResponse() == null) {
                setEnabled(false);
                return;
            }

            PnsVendorQueryResponse vendorQueryResponse = allRbInfo.getResponse();
            // The token is set before the module checks, so a reply with a response but no usable
            // module list ends disabled yet still has a token.
            setToken(vendorQueryResponse.getRequest_id());
            Result result = vendorQueryResponse.getResult();
            if (result == null
                    || result.getModule_list() == null
                    || result.getModule_list().getModule() == null) {
                setEnabled(false);
                return;
            }
            List<Module> moduleList = result.getModule_list().getModule();
            // Only the first entry is checked: a list [null, m] is disabled and not parsed, while
            // [m, null] is enabled, stores m, then stops at the null entry.
            if (moduleList.size() > 0 && moduleList.get(0) != null) {
                setEnabled(true);
                parseConfigs(allRbInfo, getAesKey());
            } else {
                setEnabled(false);
            }

        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }

    }

    @Override
    public synchronized SparseArray<VendorConfig> getVendorConfigs() {
        try {
            return vendorConfigs;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }

    @Override
    public boolean isResultTimeout() {
        boolean resultTimeout = false;
        try {
            // The JSON is parsed again here, not cached from construction; a missing response or
            // result, or any parse failure, gives false.
            AllRBInfo allRbInfo = AllRBInfo.fromJson(getJson());
            if (allRbInfo == null
                    || allRbInfo.getResponse() == null
                    || allRbInfo.getResponse().getResult() == null) {
                return false;
            }

            PnsVendorQueryResponse vendorQueryResponse = allRbInfo.getResponse();
            Result result = vendorQueryResponse.getResult();
            // Only this exact code string counts as a timeout; any other code falls through to the
            // false held in resultTimeout.
            if (result != null && "600015".equals(result.getCode())) {
                return true;
            }

        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return resultTimeout;
    }
}
