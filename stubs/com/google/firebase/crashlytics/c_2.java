/* Stand-in for crash reporting (not served here): writes to the log. */
package com.google.firebase.crashlytics;

import android.util.Log;

public class c_2 {

    private static final String TAG = "Crashlytics";
    private static final c_2 INSTANCE = new c_2();

    /** The instance. */
    public static c_2 a() {
        return INSTANCE;
    }

    /** Sets a custom key. */
    public void d(String key, String value) {
        Log.i(TAG, key + " = " + value);
    }

    /** Records a non-fatal exception. */
    public void c(Throwable throwable) {
        Log.e(TAG, "Non-fatal", throwable);
    }
}
