/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package d.a.i.m;

import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

/** Listens to the VPN state. */
public interface i_2 {
    void v0(VPNState state);

    void w0(VpnException e);
}
