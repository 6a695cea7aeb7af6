/* Stand-in for the one-tap sign-in SDK's request queue (com.pellalix.tools.requestqueue, not served): where a request's answer goes */
package com.pellalix.tools.requestqueue;

public interface Callback<T extends TimeoutResponse> {
}
