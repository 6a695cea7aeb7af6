/*
 * Queued request that runs a given PnsCallable and delivers a StateResponse with the THREAD,
 * USE_PREV and LIST strategies. Unlike AuthRequest, the key it reports is exactly the key
 * argument, stored after the superclass constructor returns.
 */
package com.mobile.auth.request;

import com.mobile.auth.callable.PnsCallable;
import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.response.StateResponse;
import com.pellalix.tools.requestqueue.Callback;
import com.pellalix.tools.requestqueue.Request;
import com.pellalix.tools.requestqueue.strategy.CallbackStrategy;
import com.pellalix.tools.requestqueue.strategy.ExecuteStrategy;
import com.pellalix.tools.requestqueue.strategy.ThreadStrategy;

public class KeyedRequest extends Request<StateResponse> {
    public String key;

    public KeyedRequest(PnsCallable callable, Callback<StateResponse> callback, long timeout, String key) {
        super(callback, callable, ThreadStrategy.THREAD, ExecuteStrategy.USE_PREV, CallbackStrategy.LIST, timeout, StateResponse.class);
        this.key = key;
    }

    @Override
    public String getKey() {
        try {
            // Returns null if null was passed as the key; the catch path also ends in null after
            // ExceptionProcessor handles the Throwable.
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
