/*
 * Waits for the shared Facebook interstitial to be dismissed, then reloads it and copies the text
 * held by its CopyClickListener. onAdLoaded only logs, and only when the ad is the shared
 * instance; onError and the other callbacks do nothing, so the copy runs only on dismissal.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;

class CopyFbAdListener implements InterstitialAdListener {
    final CopyClickListener clickListener;

    CopyFbAdListener(CopyClickListener clickListener) {
        this.clickListener=clickListener;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (ad == NikkHomeActivity.facebookInterstitial) {
            System.out.println("Demo_interstrialAd loaded. Click show to present!");
        }

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The reload starts before the copy so that isAdLoaded can be true on a later click.
        NikkHomeActivity.facebookInterstitial.loadAd();
        clickListener.textHelper.copyText(clickListener.text);
    }
    @Override
    public void onError(Ad ad, AdError adError) {

    }
}
