/*
 * AdMob listener used by CopyClickListener after it shows an interstitial. When the ad is closed
 * it calls NikkFirstActivity.showAdmobInterstitial() and then copies the glitch text. That text is
 * built at close time from the fragment's current views, not at the moment of the click.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments;

import com.google.android.gms.ads.AdListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;

/**
 * Copies only when onAdClosed() is called; the other callbacks do nothing.
 */
class CopyAdListener extends AdListener {
    final CopyClickListener clickListener;

    CopyAdListener(CopyClickListener from) {
        this.clickListener = from;
    }

    @Override
    public void onAdClosed() {
        NikkFirstActivity.showAdmobInterstitial();
        this.clickListener.helper.copyText(this.clickListener.fragment.buildGlitchText());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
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
}
