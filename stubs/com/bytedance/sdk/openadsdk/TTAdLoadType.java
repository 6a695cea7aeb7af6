/* Stand-in for Pangle's TTAdLoadType (com.bytedance.sdk.openadsdk, ad service, not served). */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
