/* Stand-in for the one-tap sign-in SDK's request queue (com.pellalix.tools.requestqueue, not served): whether a request under a running key reuses that run */
package com.pellalix.tools.requestqueue.strategy;

public enum ExecuteStrategy {
    USE_PREV
}
