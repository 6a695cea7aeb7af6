/* Stand-in for the one-tap sign-in SDK's request queue (com.pellalix.tools.requestqueue, not served): an answer that knows whether it timed out */
package com.pellalix.tools.requestqueue;

public abstract class TimeoutResponse {

    public final boolean timedOut;

    public TimeoutResponse(boolean timedOut) {
        this.timedOut = timedOut;
    }

    public abstract boolean isResultTimeout();
}
