/*
 * Admob listener that NumberShareClickListener registers after its interstitial is shown; closing
 * the ad completes the deferred share with the owner's helper and text.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import com.google.android.gms.ads.AdListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;

/**
 * Only onAdClosed() acts. The other callbacks are empty, so a load failure never shares the text.
 */
class NumberShareAdCallback extends AdListener {
    /**
     * Read when the ad closes, which yields the text fixed when the click listener was made.
     */
    final NumberShareClickListener owner;

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    NumberShareAdCallback(NumberShareClickListener clickListener) {
        this.owner = clickListener;
    }

    /**
     * Shares the text held by the click listener that registered this callback.
     */
    @Override
    public void onAdClosed() {
        // The NikkFirstActivity call comes first on every close, then the share.
        NikkFirstActivity.showAdmobInterstitial();
        this.owner.helper.shareText(this.owner.text);
    }
}
