package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;

/**
 * onAdClosed() is the only override that copies. The other callbacks, including onAdFailedToLoad with its error code, do
 * nothing.
 */
class CopyAdCallback extends com.google.android.gms.ads.AdListener {
    final CopyClickListener clickListener;

    CopyAdCallback(CopyClickListener clickListener) {
        this.clickListener=clickListener;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdClosed() {
        NikkFirstActivity.showAdmobInterstitial();
        clickListener.textHelper.copyText(clickListener.text);
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdOpened() {

    }
}
