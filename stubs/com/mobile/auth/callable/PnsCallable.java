/* Stand-in for the one-tap sign-in SDK's internals (com.mobile.auth.callable, not served): the work behind a keyed state request */
package com.mobile.auth.callable;

import com.mobile.auth.response.StateResponse;
import com.pellalix.tools.requestqueue.TimeoutCallable;

public abstract class PnsCallable implements TimeoutCallable<StateResponse> {
}
