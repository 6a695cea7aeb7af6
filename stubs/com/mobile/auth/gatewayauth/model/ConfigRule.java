/* Stand-in for the one-tap sign-in SDK's internals (com.mobile.auth.gatewayauth, not served): the service's settings for this app */
package com.mobile.auth.gatewayauth.model;

public class ConfigRule {
    public String rule;
}
