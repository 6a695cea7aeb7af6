/*
 * Response carrying a ConfigRule for CoverRequest. One constructor leaves rule null and the other
 * sets it. Either way isResultTimeout reports false, regardless of the timedOut argument.
 */
package com.mobile.auth.response;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.model.ConfigRule;
import com.pellalix.tools.requestqueue.TimeoutResponse;

public class RuleResponse extends TimeoutResponse {
    public ConfigRule rule;

    public RuleResponse(boolean timedOut) {
        super(timedOut);
    }

    public RuleResponse(boolean timedOut, ConfigRule rule) {
        super(timedOut);
        this.rule = rule;
    }

    public ConfigRule getRule() {
        try {
            // Null for instances built with the one-argument constructor, or when null was passed
            // as the rule.
            return rule;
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
        return false;
    }
}
