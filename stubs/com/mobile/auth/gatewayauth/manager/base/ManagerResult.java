/* Stand-in for the one-tap sign-in SDK's internals (com.mobile.auth.gatewayauth, not served): a carrier's answer */
package com.mobile.auth.gatewayauth.manager.base;

public class ManagerResult {

    private final String code;
    private final String message;

    public ManagerResult(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
