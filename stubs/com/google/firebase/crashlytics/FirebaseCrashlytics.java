/* Stand-in for crash reporting (not served here): writes to the log. */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        // Only logs; nothing is kept or sent with crash reports.
        Log.i(TAG, key + " = " + value);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "Non-fatal", throwable);
    }
}
