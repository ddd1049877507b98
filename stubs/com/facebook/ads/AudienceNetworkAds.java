/* Stand-in for Facebook Audience Network (not served here): no ad ever fills; each load answers later through onError. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Sets nothing up, unlike Audience Network.
     */
    public static void initialize(Context context) {
    }
}
