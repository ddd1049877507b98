/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.sdk;

public class p5 {

    /** The default transport. */
    public static c7 a() {
        return new c7();
    }
}
