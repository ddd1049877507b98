/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.northghost.caketube;

import com.anchorfree.sdk.c7;

public class h_2 {

    /** The TCP transport. */
    public static c7 a() {
        return new c7();
    }

    /** The UDP transport. */
    public static c7 b() {
        return new c7();
    }
}
