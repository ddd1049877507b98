/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.callbacks.TrafficListener;
import com.anchorfree.vpnsdk.callbacks.VpnStateListener;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.List;

public class UnifiedSDK {

    private static final UnifiedSDK INSTANCE = new UnifiedSDK();

    /** The partner backend: login fails. */
    public static class Backend {
        public void login(AuthMethod method, Callback<User> callback) {
            callback.failure(new VpnException("Login not available"));
        }
    }

    public static UnifiedSDK getInstance() {
        return INSTANCE;
    }

    public static UnifiedSDK getInstance(ClientInfo info, UnifiedSDKConfig config) {
        return INSTANCE;
    }

    public static void getVpnState(Callback<VPNState> callback) {
        callback.success(VPNState.IDLE);
    }

    public VPN getVPN() {
        return new VPN();
    }

    public Backend getBackend() {
        return new Backend();
    }

    /**
     * Listeners are dropped, so they never hear about traffic or state changes, unlike in the SDK.
     */
    public static void addTrafficListener(TrafficListener listener) {
    }

    public static void addVpnStateListener(VpnStateListener listener) {
    }

    public static void removeTrafficListener(TrafficListener listener) {
    }

    public static void removeVpnStateListener(VpnStateListener listener) {
    }

    /**
     * Completes at once without applying the transports, unlike the SDK.
     */
    public static void update(List<TransportConfig> transports, CompletableCallback callback) {
        callback.complete();
    }

    public static void update(NotificationConfig config) {
    }
}
