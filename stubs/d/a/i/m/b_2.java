/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package d.a.i.m;

import com.anchorfree.vpnsdk.exceptions.VpnException;

/** A result callback: a() on failure, b() with the result. */
public interface b_2<T> {
    void a(VpnException e);

    void b(T result);
}
