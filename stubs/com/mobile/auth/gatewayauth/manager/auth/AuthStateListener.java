/* Stand-in for the one-tap sign-in SDK's internals (com.mobile.auth.gatewayauth, not served): told when an auth state request ends */
package com.mobile.auth.gatewayauth.manager.auth;

import com.mobile.auth.gatewayauth.manager.base.ManagerResult;

public interface AuthStateListener {
    void onAuthStateChanged(ManagerResult result);
}
