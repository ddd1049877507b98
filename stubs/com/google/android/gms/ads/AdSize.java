/* Stand-in for Google Mobile Ads (not served here): a banner's size. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /** The adaptive banner size for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerSize(Context context, int width) {
        // Keeps only the width, while the SDK also works out a height.
        return new AdSize(width);
    }
}
