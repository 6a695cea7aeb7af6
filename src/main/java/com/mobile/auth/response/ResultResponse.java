/*
 * Response for AuthRequest carrying a success flag and a ManagerResult. Both start unset, false
 * and null, and are filled through the setters after construction. The timedOut argument only
 * reaches TimeoutResponse. isResultTimeout returns a literal false, so this type does not report a
 * timeout through that method.
 */
package com.mobile.auth.response;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.manager.base.ManagerResult;
import com.pellalix.tools.requestqueue.TimeoutResponse;

public class ResultResponse extends TimeoutResponse {
    /**
     * Set independently of result, so succeeded can be true while result is still null, or the
     * reverse.
     */
    public boolean succeeded;
    public ManagerResult result;

    public ResultResponse(boolean timedOut) {
        super(timedOut);
    }

    public void setResult(ManagerResult result) {
        try {
            this.result = result;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
    }

    public void setSucceeded(boolean succeeded) {
        try {
            this.succeeded = succeeded;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
    }

    public boolean getSucceeded() {
        try {
            return succeeded;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return false;
    }

    public ManagerResult getResult() {
        try {
            // Null until setResult is called, so callers must handle a null even when getSucceeded
            // is true.
            return result;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }

    @Override
    public boolean isResultTimeout() {
        // Fixed to false; the constructor's timedOut value has no effect here.
        return false;
    }
}
