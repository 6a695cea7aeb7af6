/* Stand-in for the one-tap sign-in SDK's TokenRet (com.mobile.auth.gatewayauth, not served): its answer, read from JSON. */
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {

    private String token;

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public String getToken() {
        return token;
    }
}
