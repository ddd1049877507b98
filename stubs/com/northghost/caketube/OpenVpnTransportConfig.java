/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.northghost.caketube;

import com.anchorfree.sdk.TransportConfig;

public class OpenVpnTransportConfig extends TransportConfig {

    public static TransportConfig tcp() {
        // Same as udp(): the protocol is not kept.
        return new OpenVpnTransportConfig();
    }

    public static TransportConfig udp() {
        return new OpenVpnTransportConfig();
    }
}
