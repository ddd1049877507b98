/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.List;

public class UnifiedSDK {

    private static final UnifiedSDK INSTANCE = new UnifiedSDK();

    /** The partner backend: login fails. */
    public static class Backend {
        public void b(com.anchorfree.partner.api.c.a method, d.a.i.m.b_2<com.anchorfree.partner.api.response.a> callback) {
            callback.a(new VpnException("Login not available"));
        }
    }

    public static UnifiedSDK getInstance() {
        return INSTANCE;
    }

    public static UnifiedSDK c() {
        return getInstance();
    }

    public static void getVpnState(Callback<VPNState> callback) {
        callback.success(VPNState.IDLE);
    }

    public m7 getVPN() {
        return new m7();
    }

    /** The VPN. */
    public m7 b() {
        return getVPN();
    }

    /** The backend. */
    public Backend a() {
        return new Backend();
    }

    /** Adds a traffic listener. */
    public static void a(d.a.i.m.f_2 listener) {
    }

    /** Adds a state listener. */
    public static void b(d.a.i.m.i_2 listener) {
    }

    /** Removes a traffic listener. */
    public static void j(d.a.i.m.f_2 listener) {
    }

    /** Removes a state listener. */
    public static void i(d.a.i.m.i_2 listener) {
    }

    /** Updates the transports. */
    public static void l(List<c7> transports, d.a.i.m.c_2 callback) {
        callback.a();
    }

    /** Starts a session. */
    public static f7 d(ClientInfo info, UnifiedSDKConfig config) {
        return new f7();
    }

    /** Sets the notification. */
    public static void k(NotificationConfig config) {
    }
}
