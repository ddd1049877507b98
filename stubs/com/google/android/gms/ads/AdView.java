/* Stand-in for Google Mobile Ads (not served here): a banner slot that never fills. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored, unlike the SDK, which sizes the banner.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Requests a banner: none fills, so the slot stays empty. */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
