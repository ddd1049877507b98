/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public interface CompletableCallback {

    CompletableCallback EMPTY = new CompletableCallback() {
        @Override
        public void complete() {
        }

        @Override
        public void error(VpnException exception) {
        }
    };

    void complete();

    void error(VpnException exception);
}
