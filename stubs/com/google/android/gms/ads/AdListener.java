/* Stand-in for Google Mobile Ads (not served here): no ad ever fills; each load answers later through its failure callback. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClicked() {
    }

    /** Answers a load with its failure later on the main thread, as a network answer would come. */
    void failed(LoadAdError error) {
        // Calls both overloads, so a subclass overriding either one hears the failure.
        new Handler(Looper.getMainLooper()).post(() -> {
            onAdFailedToLoad(error);
            onAdFailedToLoad(error.getCode());
        });
    }
}
