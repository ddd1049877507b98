package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import com.google.android.gms.ads.AdListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;

/**
 * Only D() acts. The other callbacks are empty, so a load failure never copies the text.
 */
class SecondAdCallback extends AdListener {
    final SecondAdClickListener owner;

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

    SecondAdCallback(SecondAdClickListener secondAdClickListener) {
        this.owner = secondAdClickListener;
    }

    /**
     * Copies the text held by the click listener that registered this callback.
     */
    @Override
    public void D() {
        NikkFirstActivity.showAdmobInterstitial();
        this.owner.helper.copyText(this.owner.text);
    }
}
