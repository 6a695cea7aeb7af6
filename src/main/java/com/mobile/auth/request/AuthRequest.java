/*
 * Wraps an authentication call as a queued request that yields a ResultResponse. The constructor
 * builds an AuthCallable from the context, the key argument, the params and the timeout. It hands
 * that callable to the Request superclass with the THREAD, USE_PREV and LIST strategies and the
 * same timeout.
 */
package com.mobile.auth.request;

import com.mobile.auth.callable.AuthCallable;
import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.manager.ManagerContext;
import com.mobile.auth.gatewayauth.manager.auth.AuthParams;
import com.mobile.auth.response.ResultResponse;
import com.pellalix.tools.requestqueue.Callback;
import com.pellalix.tools.requestqueue.Request;
import com.pellalix.tools.requestqueue.strategy.CallbackStrategy;
import com.pellalix.tools.requestqueue.strategy.ExecuteStrategy;
import com.pellalix.tools.requestqueue.strategy.ThreadStrategy;

public class AuthRequest extends Request<ResultResponse> {
    public String key;

    public AuthRequest(ManagerContext context, Callback<ResultResponse> callback,
                       long timeout, String key, AuthParams params) {
        super(callback, new AuthCallable(context, key, params, timeout),
                ThreadStrategy.THREAD, ExecuteStrategy.USE_PREV, CallbackStrategy.LIST, timeout, ResultResponse.class);
        // The key argument reaches only the AuthCallable; the key that getKey reports comes from
        // params.getKey(), and a null params throws here.
        this.key = params.getKey();
    }

    @Override
    public String getKey() {
        // Any Throwable is passed to ExceptionProcessor, and again if that call itself throws; the
        // method then returns null.
        try {
            return key;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }
}
