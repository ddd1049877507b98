/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.partner.api.auth;

public class AuthMethod {

    public static AuthMethod anonymous() {
        return new AuthMethod();
    }
}
