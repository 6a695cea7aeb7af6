/*
 * Queued request that runs a caller-supplied TimeoutCallable producing a RuleResponse, registered
 * with the COVER callback strategy where the other request types here use LIST. Its key is the
 * constant TAG, so every CoverRequest reports the same key whatever callable it runs.
 */
package com.mobile.auth.request;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.response.RuleResponse;
import com.pellalix.tools.requestqueue.Callback;
import com.pellalix.tools.requestqueue.Request;
import com.pellalix.tools.requestqueue.TimeoutCallable;
import com.pellalix.tools.requestqueue.strategy.CallbackStrategy;
import com.pellalix.tools.requestqueue.strategy.ExecuteStrategy;
import com.pellalix.tools.requestqueue.strategy.ThreadStrategy;

public class CoverRequest extends Request<RuleResponse> {
    /**
     * Fixed string returned by getKey for every instance; it differs from ListRequest.TAG.
     */
    public static final String TAG = "com.mobile.auth.u.a";

    public CoverRequest(Callback<RuleResponse> callback,
                        TimeoutCallable<RuleResponse> callable,
                        long timeout, Class<RuleResponse> cls) {
        // The cls argument is forwarded unchanged as the response type, as is the timeout.
        super(callback, callable,
                ThreadStrategy.THREAD, ExecuteStrategy.USE_PREV, CallbackStrategy.COVER, timeout, cls);
    }

    @Override
    public String getKey() {
        try {
            return TAG;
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
