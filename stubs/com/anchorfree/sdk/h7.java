/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.sdk;

/** Builds a UnifiedSDKConfig. */
public class h7 {

    /** Sets whether the SDK tests its connection. */
    public h7 b(boolean value) {
        return this;
    }

    public UnifiedSDKConfig a() {
        return new UnifiedSDKConfig();
    }
}
