/* Stand-in for the one-tap sign-in SDK's internals (com.mobile.auth.gatewayauth, not served): what an auth request is made with */
package com.mobile.auth.gatewayauth.manager.auth;

public class AuthParams {

    private final String key;

    public AuthParams(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
