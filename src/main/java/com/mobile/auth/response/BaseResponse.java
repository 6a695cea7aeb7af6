/*
 * Abstract base for timeout-aware responses that carry a raw JSON body and an AES key, plus an
 * enabled flag and a token that subclasses fill in while parsing. The constructor only stores json
 * and aesKey and passes timedOut to TimeoutResponse. Parsing is left to subclasses, which call the
 * setters. Subclasses must supply vendor configs keyed by int through getVendorConfigs.
 */
package com.mobile.auth.response;

import android.util.SparseArray;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.model.VendorConfig;
import com.pellalix.tools.requestqueue.TimeoutResponse;

public abstract class BaseResponse extends TimeoutResponse {
    /**
     * Starts false by Java default and stays false unless a subclass calls setEnabled(true).
     */
    public boolean enabled;
    /**
     * Null until setToken runs; read it through getToken, which substitutes an empty string for
     * null.
     */
    public String token;

    public String json;
    public String aesKey;

    public BaseResponse(boolean timedOut, String json, String aesKey) {
        super(timedOut);
        this.json = json;
        // Both values are stored as given, null included; subclasses may read them during their
        // own constructors, since they are set before super returns control.
        this.aesKey = aesKey;
    }

    public void setToken(String token) {
        try {
            this.token = token;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
    }

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
    }

    public boolean getEnabled() {
        try {
            return enabled;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return false;
    }

    public String getToken() {
        try {
            // Callers get an empty string instead of null when no token was set; only the catch
            // path can return null.
            return token == null ? "" : token;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }

    public String getJson() {
        try {
            return json;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }

    public String getAesKey() {
        try {
            return aesKey;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }

    /**
     * Each subclass decides how the configs are built; VendorQueryResponse fills them from
     * decrypted modules in its JSON.
     */
    public abstract SparseArray<VendorConfig> getVendorConfigs();
}
