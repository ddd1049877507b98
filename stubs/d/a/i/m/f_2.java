/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package d.a.i.m;

/** Listens to the traffic counters. */
public interface f_2 {
    void E(long timeExpired, long totalTime);
}
