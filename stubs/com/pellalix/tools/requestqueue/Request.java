/* Stand-in for the one-tap sign-in SDK's request queue (com.pellalix.tools.requestqueue, not served): a keyed request with its callable, strategies, timeout and answer type */
package com.pellalix.tools.requestqueue;

import com.pellalix.tools.requestqueue.strategy.CallbackStrategy;
import com.pellalix.tools.requestqueue.strategy.ExecuteStrategy;
import com.pellalix.tools.requestqueue.strategy.ThreadStrategy;

public abstract class Request<T extends TimeoutResponse> {

    public final Callback<T> callback;
    public final TimeoutCallable<T> callable;
    public final ThreadStrategy threadStrategy;
    public final ExecuteStrategy executeStrategy;
    public final CallbackStrategy callbackStrategy;
    public final long timeout;
    public final Class<T> responseClass;

    public Request(Callback<T> callback, TimeoutCallable<T> callable, ThreadStrategy threadStrategy,
                   ExecuteStrategy executeStrategy, CallbackStrategy callbackStrategy, long timeout, Class<T> responseClass) {
        this.callback = callback;
        this.callable = callable;
        this.threadStrategy = threadStrategy;
        this.executeStrategy = executeStrategy;
        this.callbackStrategy = callbackStrategy;
        this.timeout = timeout;
        this.responseClass = responseClass;
    }

    /** Requests under one key share one execution. */
    public abstract String getKey();
}
