/* Stand-in for Google Mobile Ads (not served here): no ad ever fills; each load answers later through its failure callback. */
package com.google.android.gms.ads;

public class VideoController {

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }

    /** Whether the ad has video content: never, no ad fills. */
    public boolean hasVideoContent() {
        return false;
    }

    /**
     * Ignored: no video plays, so onVideoEnd never comes.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }
}
