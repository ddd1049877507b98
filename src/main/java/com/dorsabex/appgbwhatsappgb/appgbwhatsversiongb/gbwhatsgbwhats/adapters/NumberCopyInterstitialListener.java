/*
 * Facebook listener that NumberCopyClickListener registers after showing the shared interstitial.
 * On dismissal it reloads that ad and then does the copy the click deferred; its other callbacks
 * are empty.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;

/**
 * Copying waits until the interstitial closes. onError does nothing, so after an error the text is
 * not copied.
 */
class NumberCopyInterstitialListener implements InterstitialAdListener {
    /**
     * Supplies the helper and text for the deferred copy.
     */
    final NumberCopyClickListener owner;

    NumberCopyInterstitialListener(NumberCopyClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This is a reference comparison against the shared instance, so other ads are ignored.
        if (ad == NikkHomeActivity.facebookInterstitial) {
            // Only logs; nothing waits on this callback.
            System.out.println("Tomas_interstrialAd loaded. Click show to present!");
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloads first so the shared interstitial is ready for the next click, then copies.
        NikkHomeActivity.facebookInterstitial.loadAd();
        this.owner.helper.copyText(this.owner.text);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }
}
