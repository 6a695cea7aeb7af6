/* Stand-in for the one-tap sign-in SDK's internals (com.mobile.auth.gatewayauth, not served): the context the SDK's managers work in */
package com.mobile.auth.gatewayauth.manager;

import android.content.Context;

public class ManagerContext {

    private final Context context;

    public ManagerContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
