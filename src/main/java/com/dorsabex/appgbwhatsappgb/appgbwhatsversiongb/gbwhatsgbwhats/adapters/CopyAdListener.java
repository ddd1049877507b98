/*
 * Facebook interstitial listener that finishes a copy deferred by CopyClickListener. Dismissal
 * reloads the shared NikkHomeActivity ad and then copies the stored text through the click
 * listener's helper. Loads only log for that shared instance; errors, clicks and impressions do
 * nothing.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;

class CopyAdListener implements InterstitialAdListener {
    final CopyClickListener clickListener;

    CopyAdListener(CopyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (ad == NikkHomeActivity.facebookInterstitial) {
            System.out.println("Jordan_interstrialAd loaded. Click show to present!");
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloading first keeps an ad ready, since CopyClickListener shows one only when
        // isAdLoaded is true.
        NikkHomeActivity.facebookInterstitial.loadAd();
        this.clickListener.helper.copyText(this.clickListener.text);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
