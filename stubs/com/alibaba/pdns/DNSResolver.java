/* Stand-in for the Alibaba public DNS SDK (com.alibaba.pdns, not served): the resolver's account, which the app would set when it starts the resolver */
package com.alibaba.pdns;

public class DNSResolver {

    public static String accountId;

    public static String getAccountId() {
        return accountId;
    }
}
