/* Stand-in for the one-tap sign-in SDK's request queue (com.pellalix.tools.requestqueue, not served): the work a request runs */
package com.pellalix.tools.requestqueue;

public interface TimeoutCallable<T extends TimeoutResponse> {
}
