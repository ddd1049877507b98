package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import com.google.android.gms.ads.AdListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;

/**
 * Only D() acts. The other callbacks are empty, so a load failure never shares the text.
 */
class FirstAdCallback extends AdListener {
    final FirstAdClickListener owner;

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void N() {
    }

    @Override
    public void U() {
    }

    @Override
    public void Z() {
    }

    FirstAdCallback(FirstAdClickListener firstAdClickListener) {
        this.owner = firstAdClickListener;
    }

    /**
     * Shares the text held by the click listener that registered this callback.
     */
    @Override
    public void D() {
        NikkFirstActivity.showAdmobInterstitial();
        this.owner.helper.shareText(this.owner.text);
    }
}
