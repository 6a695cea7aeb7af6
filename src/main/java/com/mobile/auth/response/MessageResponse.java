/*
 * Response holding a message string and a retryable flag. The retryable flag comes from the
 * constructor and can be changed later. The message stays null until setMessage runs. The timeout
 * check reads a field declared in this class, not the value given to the superclass.
 */
package com.mobile.auth.response;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.pellalix.tools.requestqueue.TimeoutResponse;

public class MessageResponse extends TimeoutResponse {
    public String message;
    /**
     * Declared here and starting false; the constructor does not copy its timedOut argument into
     * it, that value goes only to TimeoutResponse.
     */
    public boolean timedOut = false;
    public boolean retryable;
    public MessageResponse(boolean timedOut, boolean isRetryable) {
        super(timedOut);
        // Only retryable is taken from the arguments; message is left null.
        this.retryable = isRetryable;
    }

    public String getMessage() {
        try {
            return message;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }

    public void setMessage(String message) {
        try {
            this.message = message;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
    }

    public void setRetryable(boolean retryable) {
        try {
            this.retryable = retryable;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }

    }

    @Override
    public boolean isResultTimeout() {
        try {
            // Returns this class's own field, so a response built with timedOut true still reports
            // false unless the public field is set directly.
            return timedOut;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return false;
    }
}
