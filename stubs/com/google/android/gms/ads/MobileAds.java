/* Stand-in for Google Mobile Ads (not served here): no ad ever fills; each load answers later through its failure callback. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes synchronously, before initialize returns, while the SDK completes later.
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** Initializes with an app id. */
    public static void initialize(Context context, String applicationId) {
    }
}
