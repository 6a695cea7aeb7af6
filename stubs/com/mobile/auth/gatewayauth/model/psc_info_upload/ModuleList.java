/* Stand-in for the one-tap sign-in SDK's internals (com.mobile.auth.gatewayauth, not served) */
package com.mobile.auth.gatewayauth.model.psc_info_upload;

import java.util.List;

public class ModuleList {

    private List<Module> module;

    public List<Module> getModule() {
        return module;
    }
}
