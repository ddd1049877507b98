/* Stand-in for Google Mobile Ads (not served here): no ad ever fills; each load answers later through its failure callback. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** The app overrides these under the names it calls them; each one-letter name is one of its events. */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    /** Failed to load, with the error. */
    public void I(LoadAdError error) {
    }

    /** Failed to load, with the error code. */
    public void F(int errorCode) {
    }

    /** Closed. */
    public void D() {
    }

    /** Loaded. */
    public void U() {
    }

    /** Opened. */
    public void Z() {
    }

    /** Left the application. */
    public void N() {
    }

    /** Clicked. */
    public void u() {
    }

    /** Answers a load with its failure later on the main thread, as a network answer would come. */
    void failed(LoadAdError error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            onAdFailedToLoad(error);
            onAdFailedToLoad(error.getCode());
            I(error);
            F(error.getCode());
        });
    }
}
