/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.partner.api.c;

/** An anonymous login method. */
public class a {

    public static a a() {
        return new a();
    }
}
