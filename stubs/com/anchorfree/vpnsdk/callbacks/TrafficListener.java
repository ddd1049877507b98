/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.vpnsdk.callbacks;

public interface TrafficListener {
    void onTrafficUpdate(long tx, long rx);
}
