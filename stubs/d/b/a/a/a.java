/* Stand-in for the install-referrer client (not served here): every connection answers "feature not supported" (2). */
package d.b.a.a;

import android.content.Context;
import android.os.RemoteException;

/** The referrer client. */
public class a {

    public static final int FEATURE_NOT_SUPPORTED = 2;

    public static class Builder {
        /** Builds the client. */
        public a a() {
            return new a();
        }
    }

    /** A builder for this context. */
    public static Builder c(Context context) {
        return new Builder();
    }

    /** Starts the connection. */
    public void d(c_2 listener) {
        listener.a(FEATURE_NOT_SUPPORTED);
    }

    /** The referrer details: there is no service to ask. */
    public d_2 b() throws RemoteException {
        throw new RemoteException("Install referrer service not connected");
    }

    /** Ends the connection. */
    public void a() {
    }
}
