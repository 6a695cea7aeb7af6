/* Stand-in for the one-tap sign-in SDK's internals (com.mobile.auth.callable, not served): the carrier sign-in call an auth request runs; no carrier is reached here */
package com.mobile.auth.callable;

import com.mobile.auth.gatewayauth.manager.ManagerContext;
import com.mobile.auth.gatewayauth.manager.auth.AuthParams;
import com.mobile.auth.response.ResultResponse;
import com.pellalix.tools.requestqueue.TimeoutCallable;

public class AuthCallable implements TimeoutCallable<ResultResponse> {

    public final ManagerContext context;
    public final String key;
    public final AuthParams params;
    public final long timeout;

    public AuthCallable(ManagerContext context, String key, AuthParams params, long timeout) {
        this.context = context;
        this.key = key;
        this.params = params;
        this.timeout = timeout;
    }
}
