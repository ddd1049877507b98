/* Stand-in for the install-referrer client (not served here): every connection answers "feature not supported" (2). */
package d.b.a.a;

/** The referrer details. */
public class d_2 {

    private final String referrer;

    public d_2(String referrer) {
        this.referrer = referrer;
    }

    /** The install referrer. */
    public String a() {
        return referrer;
    }
}
