package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments;

import com.google.android.gms.ads.AdListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;

/**
 * Copies only when D() is called; the other callbacks do nothing.
 */
class CopyAdListener extends AdListener {
    final CopyClickListener clickListener;

    CopyAdListener(CopyClickListener from) {
        this.clickListener = from;
    }

    @Override
    public void D() {
        NikkFirstActivity.showAdmobInterstitial();
        // The text is built at callback time, so edits made meanwhile are included.
        this.clickListener.helper.copyText(this.clickListener.fragment.buildGlitchText());
    }

    @Override
    public void F(int errorCode) {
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
}
