/*
 * Copies a preview text when its button is clicked, first showing a full-screen interstitial if
 * the config picks one and it is ready. The AppConfig value "interstitial", matched without regard
 * to case, selects the AdMob path, the Facebook path or neither. When an ad is shown, copying is
 * left to CopyAdCallback or CopyFbAdListener, which copy once the ad closes. Every other outcome
 * copies at once through the TextActionHelper.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets;

import android.view.View;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;

class CopyClickListener implements View.OnClickListener  {
    final TextActionHelper textHelper;
    final String text;

    /**
     * The sheet argument is not stored; only the helper and text are kept, for the ad callbacks to
     * read.
     */
    CopyClickListener(SymbolSheet sheet,TextActionHelper textActionHelper, String text) {
        this.textHelper=textActionHelper;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        if (SymbolSheet.interstitialAds.getString("interstitial").equalsIgnoreCase("admob"))
        {
            // Only this branch sits inside a try, so an exception from the ad checks or show still
            // ends in a copy; the fb branch has no such guard.
            try{
                if (NikkFirstActivity.shouldShowInterstitial()) {
                    if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                        NikkFirstActivity.admobInterstitial.show();
                        // The listener is set on a shared static ad, so each click's new callback
                        // replaces the one before it.
                        NikkFirstActivity.admobInterstitial.setAdListener(new CopyAdCallback(this));

                    } else
                        textHelper.copyText(text);
                }else
                    textHelper.copyText(text);


            }catch (Exception e){
                e.printStackTrace();
                textHelper.copyText(text);
            }
        }else if (SymbolSheet.interstitialAds.getString("interstitial").equalsIgnoreCase("fb"))
        {
            // Here the loaded check comes before shouldShowInterstitial, the reverse of the AdMob
            // order.
            if (NikkHomeActivity.facebookInterstitial.isAdLoaded()) {
                if (NikkFirstActivity.shouldShowInterstitial()) {
                    NikkHomeActivity.facebookInterstitial.show();
                    NikkHomeActivity.facebookInterstitial.setAdListener(new CopyFbAdListener(this));
                }
                else {
                    textHelper.copyText(text);
                }
            } else {
                textHelper.copyText(text);
            }
        }else
        {
            textHelper.copyText(text);
        }
    }
}
