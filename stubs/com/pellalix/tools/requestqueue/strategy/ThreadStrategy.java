/* Stand-in for the one-tap sign-in SDK's request queue (com.pellalix.tools.requestqueue, not served): which thread a request runs on */
package com.pellalix.tools.requestqueue.strategy;

public enum ThreadStrategy {
    THREAD
}
