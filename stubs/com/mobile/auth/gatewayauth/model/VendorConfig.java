/* Stand-in for the one-tap sign-in SDK's internals (com.mobile.auth.gatewayauth, not served): a carrier's access settings */
package com.mobile.auth.gatewayauth.model;

public class VendorConfig {

    private String requestId;
    private String vendorAccessId;
    private String vendorAccessSecret;
    private String vendorKey;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setVendorAccessId(String vendorAccessId) {
        this.vendorAccessId = vendorAccessId;
    }

    public void setVendorAccessSecret(String vendorAccessSecret) {
        this.vendorAccessSecret = vendorAccessSecret;
    }

    public String getVendorKey() {
        return vendorKey;
    }

    public void setVendorKey(String vendorKey) {
        this.vendorKey = vendorKey;
    }
}
