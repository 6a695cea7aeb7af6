/* Stand-in for the one-tap sign-in SDK's internals (com.mobile.auth.gatewayauth, not served): the carrier list answer, read with Gson */
package com.mobile.auth.gatewayauth.model.psc_info_upload;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

public class AllRBInfo {

    @SerializedName("pns_vendor_query_response")
    private PnsVendorQueryResponse response;

    public static AllRBInfo fromJson(String json) {
        try {
            return json == null ? null : new Gson().fromJson(json, AllRBInfo.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public PnsVendorQueryResponse getResponse() {
        return response;
    }
}
