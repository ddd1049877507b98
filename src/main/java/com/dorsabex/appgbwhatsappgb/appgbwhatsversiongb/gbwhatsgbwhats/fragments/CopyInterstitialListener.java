/*
 * Facebook interstitial listener for the copy button. On dismissal it requests the next ad with
 * loadAd() and then copies the glitch text, built at that moment, through the owning
 * CopyClickListener's helper. Errors, clicks and impressions do nothing, so the copy only happens
 * if the ad is dismissed.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;

class CopyInterstitialListener implements InterstitialAdListener {
    final CopyClickListener clickListener;

    CopyInterstitialListener(CopyClickListener from) {
        this.clickListener = from;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Load the next interstitial.

        NikkHomeActivity.facebookInterstitial.loadAd();
        this.clickListener.helper.copyText(this.clickListener.fragment.buildGlitchText());
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Interstitial ad failed to load
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // An identity check against the shared static interstitial; any other Ad object skips the
        // log line.
        if (ad == NikkHomeActivity.facebookInterstitial) {
            // Interstitial ad is loaded and ready to be displayed
            System.out.println("Demo_interstrialAd loaded. Click show to present!");
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
