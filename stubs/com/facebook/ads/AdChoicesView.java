/* Stand-in for Facebook Audience Network (not served here): no ad ever fills; each load answers later through onError. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {

    /**
     * Ignores the ad and draws no AdChoices icon, unlike Audience Network.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
