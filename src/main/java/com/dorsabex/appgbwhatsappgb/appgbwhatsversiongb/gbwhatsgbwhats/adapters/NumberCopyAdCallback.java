/*
 * Admob listener that NumberCopyClickListener registers after showing its interstitial; when the
 * ad closes, it finishes the deferred copy with the owner's helper and text.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import com.google.android.gms.ads.AdListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;

/**
 * Only onAdClosed() acts. The other callbacks are empty, so a load failure never copies the text.
 */
class NumberCopyAdCallback extends AdListener {
    /**
     * Read only when the ad closes, which yields the text fixed when the owner was created.
     */
    final NumberCopyClickListener owner;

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

    NumberCopyAdCallback(NumberCopyClickListener clickListener) {
        this.owner = clickListener;
    }

    /**
     * Copies the text held by the click listener that registered this callback.
     */
    @Override
    public void onAdClosed() {
        // Both steps run on every close, with the NikkFirstActivity call first.
        NikkFirstActivity.showAdmobInterstitial();
        this.owner.helper.copyText(this.owner.text);
    }
}
