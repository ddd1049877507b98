/*
 * Click handler for the share button, mirroring CopyClickListener but calling shareText. It reads
 * the "interstitial" value from GlitchFragment.adSettings and either shares at once, or shows an
 * AdMob or Facebook interstitial and leaves the share to ShareAdListener or
 * ShareInterstitialListener. Those listeners reach back through this object's fragment and helper
 * fields.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments;

import android.view.View;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

class ShareClickListener implements View.OnClickListener {
    final GlitchFragment fragment;
    final TextActionHelper helper;

    ShareClickListener(GlitchFragment from, TextActionHelper to) {
        this.fragment = from;
        this.helper = to;
    }

    @Override
    public void onClick(View v) {
        // The match ignores case. Any value other than "admob" or "fb" shares with no ad.
        // adSettings is null until some GlitchFragment has been attached.
        if (GlitchFragment.adSettings.getString("interstitial").equalsIgnoreCase("admob")) {
            try {


                if (NikkFirstActivity.shouldShowInterstitial()) {
                    // When isLoaded() is true, sharing is deferred to ShareAdListener.onAdClosed(); otherwise it
                    // happens now.
                    if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                        NikkFirstActivity.admobInterstitial.show();
                        // setAdListener replaces the shared interstitial's previous listener, so
                        // only the most recent show's close handler runs.
                        NikkFirstActivity.admobInterstitial.setAdListener(new ShareAdListener(this));
                    } else {
                        helper.shareText(fragment.buildGlitchText());
                    }
                } else {
                    helper.shareText(fragment.buildGlitchText());
                }

            } catch (Exception e) {
                // On any exception the text is shared without an ad.
                e.printStackTrace();
                // Sharing in the catch block means a failure in ad handling still shares once. If
                // the failure comes after setAdListener, ShareAdListener may share a second time
                // when the ad closes.
                helper.shareText(fragment.buildGlitchText());
            }
        } else if (GlitchFragment.adSettings.getString("interstitial").equalsIgnoreCase("fb")) {
            // shouldShowInterstitial() is only asked once a Facebook ad is loaded; in every other
            // case the text is shared at once.
            if (NikkHomeActivity.facebookInterstitial.isAdLoaded()) {
                if (NikkFirstActivity.shouldShowInterstitial()) {
                    NikkHomeActivity.facebookInterstitial.show();



                    NikkHomeActivity.facebookInterstitial.setAdListener(new ShareInterstitialListener(this));
                } else {
                    helper.shareText(fragment.buildGlitchText());
                }
            } else {
                helper.shareText(fragment.buildGlitchText());
            }
        } else {
            helper.shareText(fragment.buildGlitchText());
        }
    }

}
