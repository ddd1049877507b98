/* Stand-in for Facebook Audience Network (not served here): no ad ever fills; each load answers later through onError. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
