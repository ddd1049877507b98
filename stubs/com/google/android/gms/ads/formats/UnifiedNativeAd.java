/* Stand-in for Google Mobile Ads (not served here): no ad ever fills; each load answers later through its failure callback. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

/** A loaded native ad; none is ever loaded here, so nothing creates one. */
public abstract class UnifiedNativeAd {

    /** The app implements this under one of its two names. */
    public interface OnUnifiedNativeAdLoadedListener {
        default void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        }

        default void h(UnifiedNativeAd ad) {
        }
    }

    public abstract static class Image {
        /** The image's drawable. */
        public abstract Drawable a();

        public Drawable getDrawable() {
            return a();
        }
    }

    /** Destroys the ad. */
    public abstract void a();

    /** Advertiser. */
    public abstract String b();

    /** Body. */
    public abstract String c();

    /** Call to action. */
    public abstract String d();

    /** Headline. */
    public abstract String e();

    /** Icon. */
    public abstract Image f();

    /** Price. */
    public abstract String h();

    /** Star rating. */
    public abstract Double i();

    /** Store. */
    public abstract String j();

    /** Video controller. */
    public abstract VideoController k();

    public Image getIcon() {
        return f();
    }

    public Double getStarRating() {
        return i();
    }

    public VideoController getVideoController() {
        return k();
    }
}
