package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;

/**
 * D() is the only override that shares. The other callbacks, including F with its error code, do
 * nothing.
 */
class ShareAdCallback extends com.google.android.gms.ads.AdListener {
    final ShareClickListener clickListener;

    ShareAdCallback(ShareClickListener clickListener) {
        this.clickListener=clickListener;
    }

    @Override
    public void F(int errorCode) {

    }

    @Override
    public void D() {
        NikkFirstActivity.showAdmobInterstitial();
        clickListener.textHelper.shareText(clickListener.text);
    }

    @Override
    public void U() {

    }

    @Override
    public void N() {

    }

    @Override
    public void Z() {

    }
}
