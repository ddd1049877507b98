/* Stand-in for the install-referrer client (not served here): every connection answers "feature not supported" (2). */
package d.b.a.a;

/** Listens to the connection: a() with the response code, b() when disconnected. */
public interface c_2 {
    void a(int responseCode);

    void b();
}
