/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

/** The VPN: no connection can be made. */
public class VPN {

    public void start(SessionConfig config, CompletableCallback callback) {
        callback.error(new VpnException("VPN not available"));
    }

    public void stop(String reason, CompletableCallback callback) {
        callback.complete();
    }
}
