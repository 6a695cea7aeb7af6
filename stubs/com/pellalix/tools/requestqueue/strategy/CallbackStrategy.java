/* Stand-in for the one-tap sign-in SDK's request queue (com.pellalix.tools.requestqueue, not served): whether every waiting callback is answered or the last one covers the others */
package com.pellalix.tools.requestqueue.strategy;

public enum CallbackStrategy {
    LIST, COVER
}
