/*
 * Copy button handler that either copies at once or holds the copy behind an interstitial. The
 * "interstitial" value in DesignAdapter.adConfig picks the network. With admob or fb, a loaded ad
 * and NikkFirstActivity.shouldShowInterstitial true, the ad is shown and a CopyAdCallback or
 * CopyAdListener copies when it closes. Every other case copies immediately.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import android.view.View;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

class CopyClickListener implements View.OnClickListener {
    final TextActionHelper helper;
    final String text;

    CopyClickListener(DesignAdapter adapter, TextActionHelper textActionHelper, String text) {
        this.helper = textActionHelper;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // The match ignores case, so "AdMob" also lands here; a value that is neither admob nor fb
        // falls to the last else.
        if (DesignAdapter.adConfig.getString("interstitial").equalsIgnoreCase("admob")) {
            try {
                if (NikkFirstActivity.shouldShowInterstitial()) {
                    if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                        NikkFirstActivity.admobInterstitial.show();
                        NikkFirstActivity.admobInterstitial.setAdListener(new CopyAdCallback(this));
                    } else {
                        this.helper.copyText(this.text);
                    }
                } else {
                    this.helper.copyText(this.text);
                }
                return;
            } catch (Exception e) {
                // An exception in the admob path still ends in a copy, so the click is not lost.
                e.printStackTrace();
                this.helper.copyText(this.text);
                return;
            }
        } else if (DesignAdapter.adConfig.getString("interstitial").equalsIgnoreCase("fb")) {
            // Short-circuit evaluation means shouldShowInterstitial is consulted only when an ad
            // is already loaded.
            if (NikkHomeActivity.facebookInterstitial.isAdLoaded() && NikkFirstActivity.shouldShowInterstitial()) {
                NikkHomeActivity.facebookInterstitial.show();
                NikkHomeActivity.facebookInterstitial.setAdListener(new CopyAdListener(this));
                return;
            }
            this.helper.copyText(this.text);
            return;
        } else {
            this.helper.copyText(this.text);
            return;
        }
    }
}
