package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;

/**
 * D() is the only override that copies. The other callbacks, including F with its error code, do
 * nothing.
 */
class CopyAdCallback extends com.google.android.gms.ads.AdListener {
    final CopyClickListener clickListener;

    CopyAdCallback(CopyClickListener clickListener) {
        this.clickListener=clickListener;
    }

    @Override
    public void F(int errorCode) {

    }

    @Override
    public void D() {
        NikkFirstActivity.showAdmobInterstitial();
        clickListener.textHelper.copyText(clickListener.text);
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
