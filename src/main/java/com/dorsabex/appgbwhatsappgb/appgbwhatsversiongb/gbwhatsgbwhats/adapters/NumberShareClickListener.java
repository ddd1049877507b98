/*
 * Share counterpart of the copy listener: the "interstitial" config value picks admob, fb or
 * neither. Each path either shares at once or shows an ad and passes itself to a listener that
 * shares once the ad goes away.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import android.view.View;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

/**
 * Shares the text, showing an interstitial first when the "interstitial" config value and the ad
 * state allow it.
 */
class NumberShareClickListener implements View.OnClickListener {
    final TextActionHelper helper;
    /**
     * Set once, so every click on this listener shares the same row's text.
     */
    final String text;

    NumberShareClickListener(NumberAdapter numberAdapter, TextActionHelper textActionHelper, String text) {
        this.helper = textActionHelper;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // The comparison ignores case. A value other than admob or fb leads to sharing straight
        // away.
        if (NumberAdapter.configHelper.getString("interstitial").equalsIgnoreCase("admob")) {
            try {
                if (NikkFirstActivity.shouldShowInterstitial()) {
                    if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                        NikkFirstActivity.admobInterstitial.show();
                        // On this path sharing waits for NumberShareAdCallback.onAdClosed().
                        NikkFirstActivity.admobInterstitial.setAdListener(new NumberShareAdCallback(this));
                    } else {
                        this.helper.shareText(this.text);
                    }
                } else {
                    this.helper.shareText(this.text);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                this.helper.shareText(this.text);
            }
        } else if (!NumberAdapter.configHelper.getString("interstitial").equalsIgnoreCase("fb") || !NikkHomeActivity.facebookInterstitial.isAdLoaded() || !NikkFirstActivity.shouldShowInterstitial()) {
            this.helper.shareText(this.text);
        } else {
            NikkHomeActivity.facebookInterstitial.show();
            // Sharing waits for onInterstitialDismissed.
            NikkHomeActivity.facebookInterstitial.setAdListener(new NumberShareInterstitialListener(this));
        }
    }
}
