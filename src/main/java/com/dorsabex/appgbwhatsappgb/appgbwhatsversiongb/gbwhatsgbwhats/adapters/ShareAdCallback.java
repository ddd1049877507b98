package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import com.google.android.gms.ads.AdListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;

/**
 * Finishes a share held back behind the admob interstitial. Only onAdClosed acts; the other callbacks are
 * empty.
 */
class ShareAdCallback extends AdListener {
    final ShareClickListener clickListener;

    ShareAdCallback(ShareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdClosed() {
        NikkFirstActivity.showAdmobInterstitial();
        // Shares after showAdmobInterstitial returns, using the text captured at click time.
        this.clickListener.helper.shareText(this.clickListener.text);
    }

    @Override
    public void onAdFailedToLoad(int i) {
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
