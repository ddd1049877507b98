/*
 * Share button handler that either shares at once or holds the share behind an interstitial. The
 * "interstitial" value in DesignAdapter.adConfig picks the network. With admob or fb, a loaded ad
 * and NikkFirstActivity.shouldShowInterstitial true, the ad is shown and a ShareAdCallback or
 * ShareAdListener shares when it closes. Every other case shares immediately.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import android.view.View;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

class ShareClickListener implements View.OnClickListener {
    final TextActionHelper helper;
    final String text;

    ShareClickListener(DesignAdapter adapter, TextActionHelper textActionHelper, String text) {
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
                        NikkFirstActivity.admobInterstitial.setAdListener(new ShareAdCallback(this));
                    } else {
                        this.helper.shareText(this.text);
                    }
                } else {
                    this.helper.shareText(this.text);
                }
                return;
            } catch (Exception e) {
                // An exception in the admob path still ends in a share, so the click is not lost.
                e.printStackTrace();
                this.helper.shareText(this.text);
                return;
            }
        } else if (DesignAdapter.adConfig.getString("interstitial").equalsIgnoreCase("fb")) {
            // Short-circuit evaluation means shouldShowInterstitial is consulted only when an ad
            // is already loaded.
            if (NikkHomeActivity.facebookInterstitial.isAdLoaded() && NikkFirstActivity.shouldShowInterstitial()) {
                NikkHomeActivity.facebookInterstitial.show();
                NikkHomeActivity.facebookInterstitial.setAdListener(new ShareAdListener(this));
                return;
            }
            this.helper.shareText(this.text);
            return;
        } else {
            this.helper.shareText(this.text);
            return;
        }
    }
}
