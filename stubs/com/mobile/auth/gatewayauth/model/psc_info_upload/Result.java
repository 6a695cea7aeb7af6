/* Stand-in for the one-tap sign-in SDK's internals (com.mobile.auth.gatewayauth, not served) */
package com.mobile.auth.gatewayauth.model.psc_info_upload;

public class Result {

    private String code;
    private ModuleList module_list;

    public String getCode() {
        return code;
    }

    public ModuleList getModule_list() {
        return module_list;
    }
}
