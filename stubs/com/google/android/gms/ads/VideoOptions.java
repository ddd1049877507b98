/* Stand-in for Google Mobile Ads (not served here): no ad ever fills; each load answers later through its failure callback. */
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {
        /** Starts muted or not. */
        public Builder b(boolean startMuted) {
            return this;
        }

        /** Builds the options. */
        public VideoOptions a() {
            return new VideoOptions();
        }

        public VideoOptions build() {
            return a();
        }
    }
}
