/* Stand-in for the one-tap sign-in SDK's internals (com.mobile.auth.gatewayauth, not served) */
package com.mobile.auth.gatewayauth.model.psc_info_upload;

public class PnsVendorQueryResponse {

    private String request_id;
    private Result result;

    public String getRequest_id() {
        return request_id;
    }

    public Result getResult() {
        return result;
    }
}
