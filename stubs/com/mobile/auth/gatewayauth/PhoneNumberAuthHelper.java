/*
 * Stand-in for the one-tap sign-in SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth, not served):
 * the carrier's number service can't be reached here, so every check and token request reports that
 * one-tap sign-in is not available (a TokenRet JSON to onTokenFailed), as the SDK does on such a device.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;

    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * A new helper on every call here; the SDK shares one instance.
     */
    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void checkEnvAvailable(int serviceType) {
        listener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}");
    }

    public void getLoginToken(Context context, int timeout) {
        checkEnvAvailable(SERVICE_TYPE_LOGIN);
    }
}
