/*
 * Click handler for copying that goes through one of two ad networks, chosen by the "interstitial"
 * config value. Each path either copies at once or shows an ad and hands the copy to a listener
 * that carries this object and reads helper and text back from it.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import android.view.View;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

/**
 * Copies the text, showing an interstitial first when the "interstitial" config value and the ad
 * state allow it.
 */
class NumberCopyClickListener implements View.OnClickListener {
    final TextActionHelper helper;
    /**
     * Fixed at construction, so the copy always uses the text of the row that made this listener.
     */
    final String text;

    NumberCopyClickListener(NumberAdapter numberAdapter, TextActionHelper textActionHelper, String text) {
        this.helper = textActionHelper;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // The comparison ignores case. A value other than admob or fb leads to copying straight
        // away.
        if (NumberAdapter.configHelper.getString("interstitial").equalsIgnoreCase("admob")) {
            try {
                if (NikkFirstActivity.shouldShowInterstitial()) {
                    if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                        NikkFirstActivity.admobInterstitial.show();
                        // On this path copying waits for NumberCopyAdCallback.onAdClosed().
                        NikkFirstActivity.admobInterstitial.setAdListener(new NumberCopyAdCallback(this));
                    } else {
                        this.helper.copyText(this.text);
                    }
                } else {
                    this.helper.copyText(this.text);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                this.helper.copyText(this.text);
            }
        } else if (!NumberAdapter.configHelper.getString("interstitial").equalsIgnoreCase("fb") || !NikkHomeActivity.facebookInterstitial.isAdLoaded() || !NikkFirstActivity.shouldShowInterstitial()) {
            this.helper.copyText(this.text);
        } else {
            NikkHomeActivity.facebookInterstitial.show();
            // Copying waits for onInterstitialDismissed.
            NikkHomeActivity.facebookInterstitial.setAdListener(new NumberCopyInterstitialListener(this));
        }
    }
}
