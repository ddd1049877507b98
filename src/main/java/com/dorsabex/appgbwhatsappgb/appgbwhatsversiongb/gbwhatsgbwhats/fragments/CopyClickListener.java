/*
 * Click handler for the copy button. It reads the "interstitial" value from
 * GlitchFragment.adSettings and either copies the glitch text at once, or shows an AdMob or
 * Facebook interstitial and leaves the copy to CopyAdListener or CopyInterstitialListener. Both
 * listeners reach back through this object's fragment and helper fields to build and copy the
 * text, so those fields carry the copy across the ad.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments;

import android.view.View;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

class CopyClickListener implements View.OnClickListener {
    final GlitchFragment fragment;
    final TextActionHelper helper;

    CopyClickListener(GlitchFragment from, TextActionHelper to) {
        this.fragment = from;
        this.helper = to;
    }

    @Override
    public void onClick(View v) {
        // The match ignores case, so "AdMob" also selects this branch. A value that is neither
        // "admob" nor "fb" copies with no ad. adSettings is static and stays null until some
        // GlitchFragment's onAttach has run.
        if (GlitchFragment.adSettings.getString("interstitial").equalsIgnoreCase("admob")) {
            try {


                if (NikkFirstActivity.shouldShowInterstitial()) {
                    // When isLoaded() is true, the copy is deferred to CopyAdListener.onAdClosed(); otherwise it
                    // happens now.
                    if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                        NikkFirstActivity.admobInterstitial.show();
                        // setAdListener replaces the shared interstitial's previous listener, so
                        // the close handler that runs is the one set by the most recent show.
                        NikkFirstActivity.admobInterstitial.setAdListener(new CopyAdListener(this));
                    } else {
                        helper.copyText(fragment.buildGlitchText());
                    }
                } else {
                    helper.copyText(fragment.buildGlitchText());
                }

            } catch (Exception e) {
                // On any exception the text is copied without an ad.
                e.printStackTrace();
                helper.copyText(fragment.buildGlitchText());
            }
        } else if (GlitchFragment.adSettings.getString("interstitial").equalsIgnoreCase("fb")) {
            // The Facebook branch asks isAdLoaded() before shouldShowInterstitial() and has no
            // try/catch. Whenever no ad is shown, the copy happens straight away.
            if (NikkHomeActivity.facebookInterstitial.isAdLoaded()) {
                if (NikkFirstActivity.shouldShowInterstitial()) {
                    NikkHomeActivity.facebookInterstitial.show();



                    NikkHomeActivity.facebookInterstitial.setAdListener(new CopyInterstitialListener(this));
                } else {
                    helper.copyText(fragment.buildGlitchText());
                }
            } else {
                helper.copyText(fragment.buildGlitchText());
            }
        } else {
            helper.copyText(fragment.buildGlitchText());
        }
    }
}
