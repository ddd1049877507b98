/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package d.a.i.m;

import com.anchorfree.vpnsdk.exceptions.VpnException;

/** A completion callback: a() when done, b() on failure. */
public interface c_2 {

    c_2 a_4 = new c_2() {
        @Override
        public void a() {
        }

        @Override
        public void b(VpnException e) {
        }
    };

    void a();

    void b(VpnException e);
}
