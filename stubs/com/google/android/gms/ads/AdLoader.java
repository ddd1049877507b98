/* Stand-in for Google Mobile Ads (not served here): no ad ever fills; each load answers later through its failure callback. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private final AdListener listener;

    AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener) {
            return this;
        }

        public Builder e(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener) {
            return forUnifiedNativeAd(loadedListener);
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder g(NativeAdOptions options) {
            return withNativeAdOptions(options);
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder f(AdListener listener) {
            return withAdListener(listener);
        }

        /** Builds the loader. */
        public AdLoader a() {
            return new AdLoader(listener);
        }

        public AdLoader build() {
            return a();
        }
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.failed(LoadAdError.noFill());
        }
    }

    public void a(AdRequest request) {
        loadAd(request);
    }
}
